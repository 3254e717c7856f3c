/*
 * Walks the exam-registration flow against the stub server: card check, personal form, photo pick
 * and upload, city and profession, then exam-day reservation and confirmation. The helpers form a
 * chain, enterCard to sendStep1 to uploadPhoto to sendStep3 to reserveFirstFreeDay, and each test
 * adds only its last step. Results are checked in three places: the fragment in content_frame,
 * rows of android_register and related tables, and the server's registration looked up by the
 * token the app saved. shown and clickRow are also imported by the other test classes.
 */
package com.example.advari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTestBase {
	static Fragment shown(MainActivity main) {
		// findFragmentById returns null when content_frame holds no fragment.
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	static void clickRow(ListView list, int position) {
		// A fresh row is built from the adapter with no view to recycle, so the click has a row
		// even when the list was never laid out.
		View row = list.getAdapter().getView(position, null, list);
		// The position is passed as the item id too.
		list.performItemClick(row, position, position);
		idle();
	}

	/** Activates, opens registration, fetches the stages, picks the first and enters a card. */
	static MainActivity enterCard(String file, String payment) {
		activate("علی", "0012345678");
		MainActivity main = startMain(new Intent());
		main.openItem(1);
		idle();
		View stages = shown(main).getView();
		click(stages, R.id.btnLoadData);
		// Row 0 of the fetched stages; the server later records marhaleid 41 for it.
		clickRow((ListView) stages.findViewById(R.id.lvPeriods), 0);
		View card = shown(main).getView();
		((android.widget.EditText) card.findViewById(R.id.parvnade)).setText(file);
		((android.widget.EditText) card.findViewById(R.id.price)).setText(payment);
		click(card, R.id.get_card_btn);
		return main;
	}

	@Test
	public void goodCardReachesPersonChoice() {
		MainActivity main = enterCard("1001", "5001");
		assertEquals(PersonalSelectFragment.class, shown(main).getClass());
		String token = queryOne("select token from android_register");
		// Stage 41 comes from row 0, and serial AD-1001 ties the stored card to file 1001.
		assertEquals("41", server.registration(token).get("marhaleid"));
		assertEquals("AD-1001", queryOne("select serial from pay_card"));
		// The picture is saved under the registration's token, and its length must be above 0, so
		// it is not empty.
		assertTrue(new java.io.File(MainActivity.storagePath + "/advari/picture/" + token + ".jpg").length() > 0);
	}

	@Test
	public void unknownCardIsRefused() {
		MainActivity main = enterCard("9999", "5001");
		assertEquals(ResultFragment.class, shown(main).getClass());
		// A refused card lands on ResultFragment with an error toast.
		assertEquals("عدم اعتبار کارت اعتباری", ShadowToast.getTextOfLatestToast());
	}

	/** From the card through the person choice to the personal form, filled and sent. */
	static MainActivity sendStep1() {
		// null leaves the birth day field with whatever it already holds.
		return sendStep1(null);
	}

	/** As sendStep1, with the birth day changed first when one is given. */
	static MainActivity sendStep1(String birthDay) {
		MainActivity main = enterCard("1001", "5001");
		click(shown(main).getView(), R.id.proceed_button);
		View form = shown(main).getView();
		// An empty string, unlike null, clears the field; step1WithoutBirthDayIsNotReportedSent
		// relies on that.
		if (birthDay != null) {
			((android.widget.EditText) form.findViewById(R.id.birthDayField)).setText(birthDay);
		}
		((android.widget.EditText) form.findViewById(R.id.homeAddressField)).setText("تهران، خیابان آزادی");
		((android.widget.EditText) form.findViewById(R.id.zipCodeField)).setText("1234567890");
		click(form, R.id.btnSubmit);
		return main;
	}

	@Test
	public void step1SendsFormAndStoresPerson() {
		MainActivity main = sendStep1();
		assertEquals(PictureFragment.class, shown(main).getClass());
		String token = queryOne("select token from android_register");
		assertEquals("تهران، خیابان آزادی", server.registration(token).get("st_haddress"));
		// Province 7 and birth date 13700105 reach the server without being typed in this test.
		assertEquals("7", server.registration(token).get("st_ostan"));
		assertEquals("13700105", server.registration(token).get("st_brdate"));
		// The step 1 request must go over a secure path recorded by the server.
		assertTrue(server.securePaths.contains("/api/advari_register/step1"));
		// The zip code sits in android_register_personal, reached from android_register through
		// a_r_p_id.
		assertEquals("1234567890", queryOne("select st_zipcode from android_register_personal, android_register where android_register_personal.id=a_r_p_id"));
	}

	@Test
	public void step1WithoutBirthDayIsNotReportedSent() {
		MainActivity main = sendStep1("");
		// Without a birth day the flow stays on RegistrationFragment and shows an error toast
		// instead of moving to PictureFragment.
		assertEquals(RegistrationFragment.class, shown(main).getClass());
		assertEquals("خطایی اتفاق افتاده است!", ShadowToast.getTextOfLatestToast());
	}

	/** The gallery: hands back the path of the picture it holds. */
	public static class Gallery extends android.content.ContentProvider {
		/**
		 * Set by uploadPhoto before the provider is registered; every query answers with it.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return "image/jpeg";
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			// The write methods do nothing, since the flow only reads from the gallery.
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
				String[] args, String order) {
			// The one row holds path alone, so this works for a one-column projection; addRow
			// rejects a row whose length differs from the column count.
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}
	}

	static MainActivity uploadPhoto() throws Exception {
		return uploadPhoto(false);
	}

	/** Picks a 300×400 photo from the gallery (kept as 150×200), turns it if asked, and uploads it. */
	static MainActivity uploadPhoto(boolean rotate) throws Exception {
		MainActivity main = sendStep1();
		java.io.File photo = new java.io.File(MainActivity.storagePath, "camera.jpg");
		// The pixels are left blank; only the size matters to later checks.
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
		// try-with-resources closes the file before the fragment reads it through the provider.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		Gallery.path = photo.getPath();
		org.robolectric.Robolectric.setupContentProvider(Gallery.class, "gallery");
		PictureFragment step2 = (PictureFragment) shown(main);
		click(step2.getView(), R.id.button2);
		// Robolectric launches no picker; the test reads the recorded intent and delivers the
		// result by hand.
		Intent pick = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Called directly with the fragment's own requestCode and RESULT_OK, as a gallery pick
		// would return.
		step2.onActivityResult(PictureFragment.requestCode, android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.parse("content://gallery/1")));
		if (rotate) {
			// editImage turns the picture before the upload.
			click(step2.getView(), R.id.editImage);
		}
		click(step2.getView(), R.id.upload);
		return main;
	}

	@Test
	public void photoUploadStoresTheStepAnswered() throws Exception {
		uploadPhoto();
		String token = queryOne("select token from android_register");
		assertEquals("2", server.registration(token).get("step"));
		// Longer than 100 characters, so it is the image data, not an empty value.
		assertTrue(server.registration(token).get("photo").length() > 100);
		assertEquals("2", queryOne("select step from android_register"));
	}

	@Test
	public void rotatedPhotoReachesServerRotated() throws Exception {
		uploadPhoto(true);
		String photo = server.registration(queryOne("select token from android_register")).get("photo");
		java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(
				new java.io.ByteArrayInputStream(photo.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
		// Kept at 150×200 and turned a quarter: width 200, height 150.
		assertEquals(200, image.getWidth());
		assertEquals(150, image.getHeight());
	}

	/** Picks the first city in the exam-city list and the first profession offered there, and saves. */
	static MainActivity sendStep3() throws Exception {
		MainActivity main = uploadPhoto();
		click(shown(main).getView(), R.id.next_button2);
		View location = shown(main).getView();
		android.widget.Spinner cities = (android.widget.Spinner) location.findViewById(R.id.city_spinner);
		// Clicking city row 0 fills azmoon_list once idle has run.
		StandardsTest.dropDownRow(cities, 0).performClick();
		idle();
		clickRow((ListView) location.findViewById(R.id.azmoon_list), 0);
		click(location, R.id.btnSubmit);
		return main;
	}

	@Test
	public void step3StoresChosenProfession() throws Exception {
		MainActivity main = sendStep3();
		String token = queryOne("select token from android_register");
		// The server gets the profession id 102, while the local row keeps its name and city code
		// 70101.
		assertEquals("102", server.registration(token).get("st_stid"));
		assertEquals("حسابدار مالی", queryOne("select st_herfe from android_register"));
		assertEquals("70101", queryOne("select ctcode from android_register"));
		// After saving, the flow moves on to the exam calendar.
		assertEquals(ExamListFragment.class, shown(main).getClass());
	}

	/** The first cell of the type, from the given one on; -1 if none. */
	static int cell(ExamListFragment calendar, String type, int from) {
		// Cells below index 7 are never searched, whatever from is; types are compared as strings,
		// with "1" free, "0" reserved and "11" full in these tests.
		for (int i = Math.max(from, 7); i < calendar.type.length; i++) {
			if (type.equals(calendar.type[i])) {
				return i;
			}
		}
		return -1;
	}

	/** The first free day, moving on a month while the month shown has none. */
	static int freeDay(ExamListFragment calendar, int from) {
		// The first pass searches from the given cell; after each imageButton2 click (the next
		// month), it searches the new month from its start.
		for (int day = cell(calendar, "1", from); ; day = cell(calendar, "1", 0)) {
			// cell returns either -1 or an index of at least 7, so any found day passes this
			// check.
			if (day > 0) {
				return day;
			}
			click(calendar.getView(), R.id.imageButton2);
		}
	}

	static void tapCell(ExamListFragment calendar, int position) {
		android.widget.GridView grid = (android.widget.GridView) calendar.getView().findViewById(R.id.gridView1);
		// The grid's first child is passed as the clicked view, with the position doubling as the
		// id.
		grid.performItemClick(grid.getChildAt(0), position, position);
		idle();
	}

	/** Reserves the first free day of the calendar shown; returns its date. */
	static String reserveFirstFreeDay(MainActivity main) {
		ExamListFragment calendar = (ExamListFragment) shown(main);
		int day = freeDay(calendar, 0);
		tapCell(calendar, day);
		// The reservation goes through only after the agreement popup is dismissed.
		click(main.agreementPopup.getContentView(), R.id.btnDismiss);
		// The date is built as param2/param3/param4 of the cell, the same form stored in
		// reserved_date and sent to the server.
		return calendar.param2[day] + "/" + calendar.param3[day] + "/" + calendar.param4[day];
	}

	@Test
	public void choosingFreeDayStoresItAndFullDayCannotBeChosen() throws Exception {
		MainActivity main = sendStep3();
		String date = reserveFirstFreeDay(main);
		String token = queryOne("select token from android_register");
		assertEquals(date, queryOne("select reserved_date from android_register"));
		assertEquals(date, server.registration(token).get("reserved_date"));
		ExamListFragment calendar = (ExamListFragment) shown(main);
		// After a reservation, the reserved day shows type "0".
		int reserved = cell(calendar, "0", 0);
		assertTrue(reserved > 0);

		// Another free day after the reserved one, found in the same way.
		int other = freeDay(calendar, reserved);
		// DAY_CAPACITY copies of this registration, keyed other0, other1 and so on, all take that
		// day, so the server counts it as full.
		for (int i = 0; i < stub.AppServer.DAY_CAPACITY; i++) {
			java.util.Map<String, String> taker = new java.util.HashMap<>(server.registration(token));
			taker.put("reserved_date", calendar.param2[other] + "/" + calendar.param3[other] + "/" + calendar.param4[other]);
			server.registrations.put("other" + i, taker);
		}
		// Clicking imageButton2 then imageButton4 makes the calendar load its days again, after
		// which the full day reads type "11".
		click(calendar.getView(), R.id.imageButton2);
		click(calendar.getView(), R.id.imageButton4);
		assertEquals("11", calendar.type[other]);
		tapCell(calendar, other);
		assertEquals("امکان انتخاب وجود ندارد", ShadowToast.getTextOfLatestToast());
		// The refused tap leaves the earlier reservation in place.
		assertEquals(date, queryOne("select reserved_date from android_register"));
	}

	@Test
	public void confirmingStoresExamTimeAndFinishes() throws Exception {
		MainActivity main = sendStep3();
		String date = reserveFirstFreeDay(main);
		click(shown(main).getView(), R.id.btnExamForm);
		assertEquals(RegistrationDetailFragment.class, shown(main).getClass());
		// btnLoad stores the chosen date and an 08:00 start, then sends step 4 on a secure path.
		click(shown(main).getView(), R.id.btnLoad);
		assertEquals(date, queryOne("select date_tmp from android_register"));
		assertEquals("08:00", queryOne("select from_date_tmp from android_register"));
		assertTrue(server.securePaths.contains("/app/advari_register/step4"));
		assertEquals(RegistrationFragment2.class, shown(main).getClass());
		// Saving the second form ends on HistoryFragment with the one finished registration
		// listed.
		click(shown(main).getView(), R.id.btn_register2_save);
		assertEquals(HistoryFragment.class, shown(main).getClass());
		assertEquals(1, ((ListView) shown(main).getView().findViewById(R.id.listView)).getCount());
	}
}
