/*
 * Covers the standards screens reached from MainActivity: stage, province, county and city chosen
 * through cascading spinners, standard PDFs downloaded under storagePath/advari/standard_upload,
 * the four-letter autocomplete, the list of downloaded standards, and guide booklets. pick and
 * dropDownRow read spinner rows straight from the adapter, and searchOfStage and
 * professionsOfTehran build the route the download tests share. A download is checked twice: the
 * file on disk and the downloaded column of the standard row.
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
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Profession search, training standards, downloaded standards and guide booklets. */
public class StandardsTest extends AppTestBase {
	/** Picks the row with the given text from a spinner's open list. */
	static void pick(View screen, int spinnerId, String text) {
		Spinner spinner = (Spinner) screen.findViewById(spinnerId);
		// Each row is built and its first TextView compared; the first exact match is clicked.
		for (int i = 0; i < spinner.getCount(); i++) {
			View row = dropDownRow(spinner, i);
			if (first(row, android.widget.TextView.class).getText().toString().equals(text)) {
				row.performClick();
				idle();
				return;
			}
		}
		// No row matched; the missing text becomes the failure message.
		throw new AssertionError(text);
	}

	/** A row of the spinner's open list, which is a window of its own. */
	static View dropDownRow(Spinner spinner, int position) {
		// A new parent and no recycled view, so each call inflates its own row.
		return spinner.getAdapter().getDropDownView(position, null, new android.widget.FrameLayout(spinner.getContext()));
	}

	/** The profession search of the stage in the given row. */
	static MainActivity searchOfStage(int row) {
		MainActivity main = open(3);
		click(shown(main).getView(), R.id.btnLoadStages);
		clickRow(list(main, R.id.listView1), row);
		return main;
	}

	/** The professions of stage 41 in Tehran. */
	static MainActivity professionsOfTehran() {
		MainActivity main = searchOfStage(0);
		View search = shown(main).getView();
		pick(search, R.id.ostanSpinner, "تهران");
		pick(search, R.id.shahrestanSpinner, "تهران");
		pick(search, R.id.shahrSpinner, "تهران");
		return main;
	}

	static void download(MainActivity main, int row) {
		ListView professions = list(main, R.id.list);
		View item = professions.getAdapter().getView(row, null, professions);
		item.findViewById(R.id.downloadLayout).performClick();
		idle();
	}

	@Test
	public void professionsOfStageAndCityAreListedAndTheirStandardDownloaded() {
		MainActivity main = professionsOfTehran();
		// Four professions for stage 41 in Tehran; row 0's file lands in folder 12, and standard
		// 101 is marked downloaded.
		assertEquals(4, list(main, R.id.list).getCount());
		download(main, 0);
		assertTrue(new File(MainActivity.storagePath + "/advari/standard_upload/12/karbar_rayane.pdf").length() > 0);
		assertEquals("1", queryOne("select downloaded from standard where id=101"));
	}

	@Test
	public void provinceFillsTheCountySpinnerAndTheCountyItsCities() {
		MainActivity main = searchOfStage(1);
		View search = shown(main).getView();
		pick(search, R.id.ostanSpinner, "تهران");
		pick(search, R.id.shahrestanSpinner, "شهریار");
		assertEquals("شهریار", ((Spinner) search.findViewById(R.id.shahrestanSpinner)).getSelectedItem());
		pick(search, R.id.shahrSpinner, "شهریار");
		assertEquals(2, list(main, R.id.list).getCount());
	}

	@Test
	public void standardWithoutFileIsNotReady() {
		MainActivity main = professionsOfTehran();
		// Row 3, standard 104, has no file: a not-ready toast, and the downloaded column stays
		// null.
		download(main, 3);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("آماده نشده"));
		assertEquals(null, queryOne("select downloaded from standard where id=104"));
	}

	@Test
	public void fourLettersSuggestStandardsAndChoiceDownloads() {
		MainActivity main = open(6);
		AutoCompleteTextView box = (AutoCompleteTextView) shown(main).getView().findViewById(R.id.editText_uni);
		// Four letters give one suggestion.
		box.setText("حساب");
		idle();
		assertEquals(1, box.getAdapter().getCount());
		// The listener is called directly with position 0; the null parent and view are passed as
		// they are.
		box.getOnItemClickListener().onItemClick(null, null, 0, 0);
		idle();
		// img_left is a static field of the fragment, reached without the view tree.
		SearchFragment6.img_left.performClick();
		idle();
		assertTrue(new File(MainActivity.storagePath + "/advari/standard_upload/15/hesabdar.pdf").length() > 0);
		assertEquals("1", queryOne("select downloaded from standard where id=102"));
	}

	@Test
	public void downloadedListHoldsOnlyDownloadedStandards() {
		// Only standards 101 and 105 are marked, and the list must show exactly those two.
		sql("update standard set downloaded='1' where id in (101,105)");
		MainActivity main = open(12);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView);
		// Grid position 7 leads to StandardSearchFragment listing downloaded standards.
		grid.performItemClick(grid, 7, 7);
		idle();
		assertEquals(StandardSearchFragment.class, shown(main).getClass());
		assertEquals(2, list(main, R.id.list).getCount());
	}

	@Test
	public void bookletListIsTheServersAndBookletIsSaved() {
		// A local booklet that the server's list lacks.
		sql("insert into manual_book (id,name,path) values (9,'دفترچه قدیمی','http://files.example/manuals/9.pdf')");
		MainActivity main = open(5);
		click(shown(main).getView(), R.id.button1);
		ListView booklets = list(main, R.id.bg1_listview);
		assertEquals(2, booklets.getCount());
		// Loading the server's list removes the local booklet 9 and leaves the server's two.
		assertEquals(null, queryOne("select name from manual_book where id=9"));
		clickRow(booklets, 1);
		// List row 1 is saved as 2.pdf under advari/manual_book.
		assertTrue(new File(MainActivity.storagePath + "/advari/manual_book/2.pdf").length() > 0);
	}
}
