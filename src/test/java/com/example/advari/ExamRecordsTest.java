/*
 * Exercises the result, entry card and certificate screens, each reached from a main menu position
 * and a grid of choices. For the user's own registration, registered seeds the local tables and
 * gives the server token T1; the other-exam paths instead walk through type, stage and person
 * screens. Assertions read stored rows with queryOne, check files written under
 * MainActivity.storagePath and count the rows listed.
 */
package com.example.advari;

import static com.example.advari.LocalScreensTest.list;
import static com.example.advari.LocalScreensTest.open;
import static com.example.advari.LocalScreensTest.sql;
import static com.example.advari.RegistrationTest.clickRow;
import static com.example.advari.RegistrationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Exam results, entry cards and certificates: of my registrations, and of other exams. */
public class ExamRecordsTest extends AppTestBase {
	/** A registration of the given person in stage 41, stored here and known to the server. */
	static void registered(String nationalId) {
		// Person id 1 is linked to the registration through a_r_p_id, and T1 is the token the
		// result, card and certificate requests send for it.
		sql("insert into android_register_personal (id,st_fname,st_lname,st_father,st_nid,st_iid) values (1,'علی','رضایی','محمد','" + nationalId + "','1234')",
				"insert into android_register (a_r_p_id,token,st_herfe,st_stcode,marhale) values (1,'T1','کاربر رایانه','4-34/50/1/1','مرحله 41')");
		Map<String, String> registration = new HashMap<>();
		registration.put("st_nid", nationalId);
		registration.put("marhaleid", "41");
		// The server gets the same token with the person's national id and stage 41, so a request
		// for T1 is answered with that person's records.
		server.registrations.put("T1", registration);
	}

	/**
	 * Opens the menu position, then clicks the cell at index item of the first GridView under the
	 * shown fragment's view.
	 */
	static MainActivity choose(int position, int item) {
		MainActivity main = open(position);
		GridView grid = first(shown(main).getView(), GridView.class);
		// performItemClick takes a position and an id; both are the index here.
		grid.performItemClick(grid, item, item);
		idle();
		return main;
	}

	static void type(View screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void resultOfMyRegistrationIsFetchedAndShownAfterAGlanceScreen() {
		registered("0012345678");
		// The glance grid is opened first, so the result path is checked after that screen has
		// run.
		choose(12, 5);
		MainActivity main = choose(7, 0);
		clickRow(list(main, R.id.listView), 0);
		// The fetch stored final score 81 under token T1, and the first row of the result list
		// must show it.
		assertEquals("81", queryOne("select nomre_final from azmoon_result where token='T1'"));
		ListView results = list(main, R.id.mygrid);
		View row = results.getAdapter().getView(0, null, results);
		assertTrue(((TextView) row.findViewById(R.id.tvFinalScore)).getText().toString().contains("81"));
	}

	@Test
	public void unknownPersonGetsNoResult() {
		// The server has no result for this national id, so nothing is stored and the list falls
		// back to NotFoundAdapter.
		registered("0099999999");
		MainActivity main = choose(7, 0);
		clickRow(list(main, R.id.listView), 0);
		assertEquals(null, queryOne("select nomre_final from azmoon_result"));
		ListView results = list(main, R.id.mygrid);
		assertEquals(NotFoundAdapter.class, results.getAdapter().getClass());
	}

	@Test
	public void resultOfOtherExamIsFetchedByTypeStageAndPerson() {
		MainActivity main = choose(7, 1);
		click(shown(main).getView(), R.id.btnUpdate);
		clickRow(list(main, R.id.listViewItems), 0);
		click(shown(main).getView(), R.id.btn_refresh);
		// After updating types and refreshing stages, row 1 of the stage list is the one whose
		// result is stored with marhaleid 41.
		clickRow(list(main, R.id.lv), 1);
		View form = shown(main).getView();
		type(form, R.id.etNationalId, "0012345678");
		type(form, R.id.etFirstName, "علی");
		// The search sends the typed national id and first name; the stored result must then be
		// listed as a single row.
		click(form, R.id.btnSearch);
		assertEquals("81", queryOne("select nomre_final from azmoon_result where st_nid='0012345678' and marhaleid='41'"));
		assertEquals(1, list(main, R.id.mygrid).getCount());
	}

	@Test
	public void entryCardOfMyRegistrationIsSavedWhereItsRowsOpenIt() {
		registered("0012345678");
		MainActivity main = choose(8, 0);
		clickRow(list(main, R.id.listViewFilter), 0);
		// The card is stored with st_id 7001 and its image saved under card/, named by the
		// registration's token.
		assertEquals("7001", queryOne("select st_id from azmoon_card where token='T1'"));
		assertTrue(new File(MainActivity.storagePath + "/advari/card/T1.jpg").length() > 0);
		assertEquals(1, list(main, R.id.card_list).getCount());

		// From the glance grid the same stored card opens in a chooser; the intent wrapped in it
		// must point at a non-empty saved file.
		MainActivity glance = choose(12, 3);
		clickRow(list(glance, R.id.listViewFilter), 0);
		clickRow(list(glance, R.id.card_list), 0);
		android.content.Intent chooser = org.robolectric.Shadows.shadowOf(glance).getNextStartedActivity();
		android.content.Intent view = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
		assertTrue(new File(view.getData().getPath()).length() > 0);
	}

	@Test
	public void entryCardOfOtherExamIsFetchedAndSaved() {
		MainActivity main = choose(8, 1);
		click(shown(main).getView(), R.id.btnInquiry);
		clickRow(list(main, R.id.lstCertificates), 0);
		click(shown(main).getView(), R.id.btn_refresh);
		clickRow(list(main, R.id.listView), 1);
		View form = shown(main).getView();
		type(form, R.id.edit_first_name, "علی");
		type(form, R.id.edit_last_name, "رضایی");
		type(form, R.id.edit_national_id, "0012345678");
		click(form, R.id.btn_submit);
		// Cards of other exams are saved in folders of stage 41 and the national id, named by the
		// card's st_id.
		assertTrue(new File(MainActivity.storagePath + "/advari/card/41/0012345678/7001.jpg").length() > 0);
		assertEquals(1, list(main, R.id.card_list).getCount());
	}

	@Test
	public void examTypesRestoredInANewProcessAreListedAgainOnBack() {
		MainActivity main = choose(8, 1);
		click(shown(main).getView(), R.id.btnInquiry);
		clickRow(list(main, R.id.lstCertificates), 0);
		// a new process starts with the statics unset
		AzmoonTypeFragment.db = null;
		// The static db was cleared, so going back must reopen AzmoonTypeFragment with its own
		// database and list the three stored types again.
		MainActivity restored = rebuilt(main);
		restored.onBackPressed();
		idle();
		assertEquals(AzmoonTypeFragment.class, shown(restored).getClass());
		assertEquals(3, list(restored, R.id.lstCertificates).getCount());
	}

	@Test
	public void certificateOfMyRegistrationIsSavedAsPdf() {
		registered("0012345678");
		MainActivity main = choose(9, 0);
		clickRow(list(main, R.id.listViewSearchResult), 0);
		// The certificate row keeps serial CRT-7001, and saveCertificates names its PDF after
		// st_id 7001.
		assertEquals("CRT-7001", queryOne("select eg_serial from azmoon_certificate where token='T1'"));
		assertTrue(new File(MainActivity.storagePath + "/advari/certificate/7001.pdf").length() > 0);
		assertEquals(1, list(main, R.id.listAzmoon).getCount());
	}

	@Test
	public void certificateOfOtherExamIsFetchedByPersonAndStandard() {
		MainActivity main = choose(9, 1);
		View form = shown(main).getView();
		// No local registration is seeded here; the typed national id and standard code lead the
		// search.
		type(form, R.id.nid_, "0012345678");
		type(form, R.id.st_stcode_, "4-34/50/1/1");
		click(form, R.id.button_search);
		assertTrue(new File(MainActivity.storagePath + "/advari/certificate/7001.pdf").length() > 0);
		assertEquals(1, list(main, R.id.listAzmoon).getCount());
	}
}
