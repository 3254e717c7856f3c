/*
 * Drives the card-purchase screens of MainActivity under Robolectric against the stub server. Each
 * test then checks the local pay_card_log and pay_card tables, the server's order map, or what the
 * WebView posted. The helper order activates a user, fills and sends the order form, and leaves
 * the cart shown; the tests then press button_ok to reach the bank screen and to follow up.
 * PostRecordingWebView replaces WebView.postUrl, so the bank post is captured in two static fields
 * instead of loaded. onlyOrder and track depend on the test having placed a single order.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Buying registration cards: the order, the bank, the follow-up, history, tracking, card bank. */
@Config(shadows = PurchaseTest.PostRecordingWebView.class)
public class PurchaseTest extends AppTestBase {
	/** The page the WebView was asked to post, and what it posted. */
	@Implements(WebView.class)
	public static class PostRecordingWebView extends ShadowWebView {
		/**
		 * Static, so tests can read the last post without a handle on the shadow instance; both
		 * keep their values until the next postUrl overwrites them.
		 */
		static String url;
		static String data;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			// The parameter hides the field, hence the class-qualified assignment.
			PostRecordingWebView.url = url;
			// Decoded as UTF-8 so tests can search the form body as text, for example for the
			// AmountTrans and ORDERID pair.
			data = new String(postData, StandardCharsets.UTF_8);
		}
	}

	/** Fills the order form and sends it; returns the server's id of the order. */
	static MainActivity order() {
		// The national id here must match the one track types, or the tracking lookup would not
		// find the order.
		activate("علی", "0012345678");
		MainActivity main = open(4);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView1);
		// Grid position 0 is the item whose form the following lines fill.
		grid.performItemClick(grid, 0, 0);
		idle();
		View form = shown(main).getView();
		((EditText) form.findViewById(R.id.firstNameEdit)).setText("علی");
		((EditText) form.findViewById(R.id.lastNameEdit)).setText("رضایی");
		((EditText) form.findViewById(R.id.phoneEdit)).setText("09121234567");
		((EditText) form.findViewById(R.id.emailEdit)).setText("ali@mail.example");
		// After submit the cart is the shown fragment, so callers continue from there with
		// button_ok.
		click(form, R.id.buttonSubmit);
		return main;
	}

	static String onlyOrder() {
		// Takes the first key of the server's order map, which is the only order's id when one
		// order was placed; with no order the iterator throws NoSuchElementException.
		return server.orders.keySet().iterator().next();
	}

	/** Opens the purchase history from the purchase section. */
	static MainActivity openHistory() {
		MainActivity main = open(4);
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridView1);
		// Position 1 of the same grid whose position 0 opens the order form.
		grid.performItemClick(grid, 1, 1);
		idle();
		return main;
	}

	/** Opens order tracking from the menu and looks up the only order with the reference number. */
	static void track(MainActivity main, String refNo) {
		// Menu item id 2 is passed straight to onOptionsItemSelected, so no menu has to be
		// inflated or shown.
		main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(2));
		idle();
		View tracking = shown(main).getView();
		((EditText) tracking.findViewById(R.id.main_EditText_cardOrder_odId_input)).setText(onlyOrder());
		((EditText) tracking.findViewById(R.id.main_EditText_cardOrder_nid_input)).setText("0012345678");
		((EditText) tracking.findViewById(R.id.main_EditText_cardOrder_refNo_input)).setText(refNo);
		click(tracking, R.id.main_button_cardOrder_submit);
	}

	@Test
	public void orderIsCreatedAndStoredWithServersId() {
		MainActivity main = order();
		assertEquals(CartFragment.class, shown(main).getClass());
		// The local od_id must equal the id the server assigned, and the stored amount is 120000
		// for the order placed from grid item 0.
		assertEquals(onlyOrder(), queryOne("select od_id from pay_card_log"));
		assertEquals("120000", queryOne("select od_amounttrans from pay_card_log"));
	}

	@Test
	public void bankPostCarriesOrdersAmountAndId() {
		MainActivity main = order();
		click(shown(main).getView(), R.id.button_ok);
		assertEquals("https://sadad.shaparak.ir/Purchase", PostRecordingWebView.url);
		// The trailing & pins ORDERID to the whole id, so a longer id that starts with the same
		// digits would not match.
		assertTrue(PostRecordingWebView.data.contains("AmountTrans=120000&ORDERID=" + onlyOrder() + "&"));
	}

	@Test
	public void followUpStoresCardsOnlyOnceOrderIsPaid() {
		MainActivity main = order();
		click(shown(main).getView(), R.id.button_ok);
		View bank = shown(main).getView();
		// Following up before the server marks the order paid.
		click(bank, R.id.button_ok);
		// An unpaid follow-up records StrResult -1 and stores no card, yet still moves on to
		// CardListFragment.
		assertEquals("-1", queryOne("select StrResult from pay_card_log"));
		assertEquals(null, queryOne("select serial from pay_card"));
		assertEquals(CardListFragment.class, shown(main).getClass());

		// Once the order is marked paid, popping back to the bank screen lets the same follow-up
		// run again; this time it records StrResult 0 and one card row.
		server.markPaid(onlyOrder());
		main.getSupportFragmentManager().popBackStackImmediate();
		click(shown(main).getView(), R.id.button_ok);
		assertEquals("0", queryOne("select StrResult from pay_card_log"));
		assertEquals(onlyOrder(), queryOne("select od_id from pay_card"));
		assertEquals(1, list(main, R.id.listView).getCount());
	}

	@Test
	public void historyListsNewestFirst() {
		// Two orders are inserted with ascending ids, the second one paid and carrying a RefNo;
		// the history must list 4002 ahead of 4001.
		sql("insert into pay_card_log (od_id,od_nid,od_fname,od_lname,od_type,od_qty,od_amounttrans,StrResult,RefNo) values (4001,'0012345678','علی','رضایی',2,1,'120000','-1','')",
				"insert into pay_card_log (od_id,od_nid,od_fname,od_lname,od_type,od_qty,od_amounttrans,StrResult,RefNo) values (4002,'0012345678','علی','رضایی',3,1,'180000','0','14050000012345')");
		MainActivity main = openHistory();
		PayCardLogFragment history = (PayCardLogFragment) shown(main);
		assertEquals("4002", history.orderIds[0]);
		assertEquals("4001", history.orderIds[1]);
	}

	@Test
	public void trackingFindsPaidOrdersCards() {
		MainActivity main = order();
		server.markPaid(onlyOrder());
		// The reference number is read from the server's record after markPaid, so the lookup uses
		// the value the server actually holds.
		track(main, server.orders.get(onlyOrder()).get("RefNo"));
		assertEquals(1, list(main, R.id.listView_cardorder).getCount());
	}

	@Test
	public void historyOpensWithOrderNotFollowedUpAndItsCardsComeLater() {
		order();
		MainActivity main = openHistory();
		ListView history = list(main, R.id.pay_card_list);
		// Row 0 is built straight from the adapter rather than taken from a laid-out list.
		View row = history.getAdapter().getView(0, null, history);
		assertTrue(((android.widget.TextView) row.findViewById(R.id.pay_card_list_item_status)).getText().toString().endsWith("نا موفق"));
		row.findViewById(R.id.pay_card_list_item_fulldetail_register).performClick();
		idle();
		// The detail text is loaded into the popup's WebView with loadDataWithBaseURL, which the
		// shadow records.
		WebView popup = (WebView) main.infoPopup.getContentView().findViewById(R.id.wvMsgPopup);
		assertTrue(((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(popup)).getLastLoadDataWithBaseURL().data.contains("پیگیری"));
	}

	@Test
	public void wrongTrackingNumberKeepsTheOrdersCards() {
		MainActivity main = order();
		server.markPaid(onlyOrder());
		// First click goes from the cart to the bank, second follows up; the order is already
		// paid, so a card row is stored.
		click(shown(main).getView(), R.id.button_ok);
		click(shown(main).getView(), R.id.button_ok);
		// 1405 is not the order's reference number; the card row stored earlier must survive the
		// failed lookup.
		track(main, "1405");
		assertEquals(onlyOrder(), queryOne("select od_id from pay_card"));
	}

	@Test
	public void cardBankSearchNarrowsList() {
		// Two cards, the second flagged is_deleted 1 and holding file number 1002.
		sql("insert into pay_card (od_id,od_nid,serial,parvandeid,pardakht,is_deleted,od_type,khusheid) values ('5001','0012345678','AD-1','1001','5001','0','2','100')",
				"insert into pay_card (od_id,od_nid,serial,parvandeid,pardakht,is_deleted,od_type,khusheid) values ('5002','0012345678','AD-2','1002','5002','1','3','200')");
		MainActivity main = open(10);
		// Both rows are listed, including the one with is_deleted set.
		assertEquals(2, list(main, R.id.list1).getCount());
		((EditText) shown(main).getView().findViewById(R.id.et_showfilter)).setText("1002");
		// idle lets the filtering started by the text change finish; only the row holding 1002 is
		// left.
		idle();
		assertEquals(1, list(main, R.id.list1).getCount());
	}
}
