/*
 * Covers screens that show data already held in the app's database: history, contact book,
 * operations at a glance, messages, settings and the storage place. Tests seed tables directly
 * with sql, open a menu position with open, and read the shown fragment's lists through list;
 * ExamRecordsTest reuses these helpers. Two tests clear a fragment's static database field and
 * rebuild MainActivity from saved state, to check that the screen reloads its data as after a new
 * process.
 */
package com.example.advari;

import static com.example.advari.RegistrationTest.clickRow;
import static com.example.advari.RegistrationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** History, contact book, operations at a glance, messages and settings: screens of stored data. */
public class LocalScreensTest extends AppTestBase {
	static void sql(String... statements) {
		AzmoonDatabase db = new AzmoonDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// Each statement runs in turn on the one open database, which is closed after the last.
		for (String statement : statements) {
			db.execSql(statement);
		}
		db.close();
	}

	/** Two people, each registered once, as the registration wizard leaves them. */
	static void seedRegistrations() {
		// Person 1 has the full contact fields and parent 1, person 2 only names, ids and a city
		// code; registration T1 carries the reserved date and times the history detail shows,
		// while T2 has none.
		sql("insert into android_register_personal (id,st_fname,st_lname,st_father,st_nid,st_iid,st_shahr,st_mobile,st_haddress,st_zipcode,parent) values (1,'علی','رضایی','محمد','0012345678','1234',230201,'09121234567','تهران','1234567890',1)",
				"insert into android_register_personal (id,st_fname,st_lname,st_father,st_nid,st_iid,st_shahr) values (2,'مریم','احمدی','حسن','0087654321','5678',100101)",
				"insert into android_register (a_r_p_id,token,st_herfe,st_stcode,reserved_date,date_tmp,from_date_tmp,time_tmp,ctcode,marhale) values (1,'T1','کاربر رایانه','4-34/50/1/1','1405/9/20','1405/9/20','08:00','10:00',230101,'مرحله 41')",
				"insert into android_register (a_r_p_id,token,st_herfe,st_stcode,ctcode) values (2,'T2','حسابدار مالی','3-43/12/1/2',230101)");
	}

	static MainActivity open(int position) {
		MainActivity main = startMain(new Intent());
		// openItem swaps the content frame; idle lets the new fragment build its view before any
		// list is read.
		main.openItem(position);
		idle();
		return main;
	}

	static ListView list(MainActivity main, int id) {
		// Looks the id up under the fragment shown at call time, so after navigating it must be
		// called again rather than reused.
		return (ListView) shown(main).getView().findViewById(id);
	}

	@Test
	public void historyListsFiltersAndOpensRegistration() {
		seedRegistrations();
		MainActivity main = open(2);
		assertEquals(2, list(main, R.id.listView).getCount());
		((EditText) shown(main).getView().findViewById(R.id.search_editTxt)).setText("مریم");
		idle();
		assertEquals(1, list(main, R.id.listView).getCount());
		((EditText) shown(main).getView().findViewById(R.id.search_editTxt)).setText("");
		idle();
		clickRow(list(main, R.id.listView), 0);
		View detail = shown(main).getView();
		assertEquals("1405/9/20", ((TextView) detail.findViewById(R.id.txtReservedDate)).getText().toString());
		// The time line joins T1's from_date_tmp, time_tmp and date_tmp values in that order.
		assertEquals("از 08:00 تا ساعت 10:00 تاریخ 1405/9/20", ((TextView) detail.findViewById(R.id.txtDateTime)).getText().toString());
	}

	@Test
	public void contactBookOpensPersonWithCity() {
		seedRegistrations();
		MainActivity main = open(12);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView);
		// Cell 1 of the contact-book grid must open SearchFragment4 listing both people.
		grid.performItemClick(grid, 1, 1);
		idle();
		assertEquals(SearchFragment4.class, shown(main).getClass());
		ListView people = list(main, R.id.main_list);
		assertEquals(2, people.getCount());
		clickRow(people, 1);
		// The clicked person's stored city code is shown as a city name, not as the number.
		assertEquals("اصفهان", ((TextView) shown(main).getView().findViewById(R.id.txtShahrName)).getText().toString());
	}

	@Test
	public void contactPopupFillsTheFormThatOpenedIt() {
		seedRegistrations();
		MainActivity main = open(4);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView1);
		grid.performItemClick(grid, 0, 0);
		idle();
		PurchaseFragment order = (PurchaseFragment) shown(main);
		// The phone icon opens main.contactDialog, a popup whose content view is the people list.
		click(order.getView(), R.id.imageViewphone);
		ListView people = (ListView) main.contactDialog.getContentView();
		// Row 0 is person 1, whose first name, mobile and postal code must land in the order form
		// that opened the popup.
		clickRow(people, 0);
		assertEquals("علی", order.firstNameEdit.getText().toString());
		assertEquals("09121234567", order.phoneEdit.getText().toString());
		assertEquals("1234567890", order.postalCodeEdit.getText().toString());
	}

	@Test
	public void glanceItemShowsStoredCardsOnly() {
		// A single stored card row with is_deleted '0'; cell 4 of the glance grid must list
		// exactly this one row.
		sql("insert into pay_card (od_id,od_nid,serial,parvandeid,pardakht,is_deleted,od_type,khusheid) values ('5001','0012345678','AD-1','1001','5001','0','2','100')");
		MainActivity main = open(12);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView);
		grid.performItemClick(grid, 4, 4);
		idle();
		assertEquals(CardListFragment2.class, shown(main).getClass());
		assertEquals(1, list(main, R.id.list1).getCount());
	}

	@Test
	public void messagesListTheirTypeAndOpenDetailAndAreListedAgainAfterARestore() throws Exception {
		// Three messages: one of type 4 and two of type 6; grid cell 1 must list the two type-6
		// ones.
		sql("insert into event (message_id,message_type,message,message_type_title,new_event) values ('1','4','آزمون برگزار می‌شود','عمومی','0')",
				"insert into event (message_id,message_type,message,message_type_title,new_event) values ('2','6','کارت شما آماده است','شخصی','0')",
				"insert into event (message_id,message_type,message,message_type_title,new_event) values ('3','6','نتیجه اعلام شد','شخصی','0')");
		MainActivity main = open(13);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView);
		grid.performItemClick(grid, 1, 1);
		idle();
		ListView messages = list(main, R.id.listView1);
		assertEquals(2, messages.getCount());
		clickRow(messages, 0);
		assertEquals(MessageDetailFragment.class, shown(main).getClass());
		// a new process starts with the statics unset
		Field db = MessageListFragment.class.getDeclaredField("db");
		db.setAccessible(true);
		db.set(null, null);
		MainActivity restored = rebuilt(main);
		restored.onBackPressed();
		idle();
		// After back, the list must open its database again and show the same two messages.
		assertEquals(2, list(restored, R.id.listView1).getCount());
	}

	@Test
	public void savedSettingsAreReadBack() {
		org.robolectric.Robolectric.buildActivity(Timer.class).setup();
		MainActivity main = open(11);
		clickRow(list(main, R.id.main_list), 2);
		View settings = shown(main).getView();
		// The public-messages box starts checked, so clicking it unchecks it; saving then stores
		// global as an empty string, not '0', while private stays '1'.
		CheckBox publicMessages = find(settings, "پیام\u200cهای عمومی");
		publicMessages.performClick();
		click(settings, R.id.btn_save_param);
		assertEquals("", queryOne("select global from notification_setting"));
		assertEquals("1", queryOne("select private from notification_setting"));
		MainActivity again = open(11);
		clickRow(list(again, R.id.main_list), 2);
		// Read back, the boxes differ by view id: the unchecked public one has an id below 100 and
		// the checked private one 100 or more.
		assertTrue(find(shown(again).getView(), "پیام\u200cهای عمومی").getId() < 100);
		assertTrue(find(shown(again).getView(), "پیام\u200cهای شخصی").getId() >= 100);

		// A new type-4 event with new_event '1' is run through the service; with public messages
		// off, no notification may be posted.
		sql("insert into event (message_id,message_type,message,message_type_title,new_event) values ('1','4','آزمون','عمومی','1')");
		org.robolectric.Robolectric.buildService(CopyOfMyAlarmService_lqn1.class).create().startCommand(0, 1);
		assertEquals(0, org.robolectric.Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment
				.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void noSoundIsSaved() {
		MainActivity main = open(11);
		clickRow(list(main, R.id.main_list), 2);
		View settings = shown(main).getView();
		// The second child of the first RadioGroup is the no choice, confirmed by its label before
		// clicking.
		RadioButton no = (RadioButton) first(settings, android.widget.RadioGroup.class).getChildAt(1);
		assertEquals("خیر", no.getText().toString());
		no.performClick();
		click(settings, R.id.btn_save_param);
		// Saving stores the literal no in the sound column.
		assertEquals("no", queryOne("select sound from notification_setting"));
	}

	static CheckBox find(View root, String label) {
		// Starts from the first CheckBox under root and scans only its siblings; the loop body
		// runs once, returning a match or throwing with the label, so every box sought must share
		// that parent.
		for (CheckBox box = first(root, CheckBox.class); ; ) {
			android.view.ViewGroup parent = (android.view.ViewGroup) box.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				if (child instanceof CheckBox && ((CheckBox) child).getText().toString().equals(label)) {
					return (CheckBox) child;
				}
			}
			throw new AssertionError(label);
		}
	}

	@Test
	public void changedStoragePlaceTakesTheNextFile() {
		MainActivity main = open(11);
		clickRow(list(main, R.id.main_list), 0);
		View storage = shown(main).getView();
		((RadioButton) ((android.widget.RadioGroup) storage.findViewById(R.id.rg_storage)).getChildAt(1)).setChecked(true);
		click(storage, R.id.save_button);
		// Saving records internal in setting and at once points MainActivity.storagePath at the
		// app's data directory.
		assertEquals("internal", queryOne("select value from setting where type='storage'"));
		assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, MainActivity.storagePath);
		MainActivity booklets = open(5);
		click(shown(booklets).getView(), R.id.button1);
		clickRow(list(booklets, R.id.bg1_listview), 0);
		// order by id makes queryOne return the lowest manual_book id, the booklet just downloaded
		// from row 0, whose PDF must now be under the data directory.
		String id = queryOne("select id from manual_book order by id");
		assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir
				+ "/advari/manual_book/" + id + ".pdf").length() > 0);
	}
}
