/*
 * Wraps one SQLite database for the app, returning Cursors over location, lesson and other tables
 * and writing rows from ContentValues. The constructor builds a DatabaseHelper, and open() must
 * run before any other method, since every query and write goes through the database field set
 * there. Most read methods build SQL by joining a table name, a column list and a condition into
 * one string, and a few bind values as parameters instead. Insert, update and clear methods catch
 * exceptions and print them, so callers see a sentinel result or nothing rather than a thrown
 * error.
 */
package com.example.advari;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class AzmoonDatabase {

	/**
	 * Created in the constructor and kept for the object's lifetime; both open() and close() go
	 * through it.
	 */
	private DatabaseHelper helper;
	/**
	 * Stays null until open() runs, so any query or write made before open() throws a
	 * NullPointerException.
	 */
	private SQLiteDatabase database;

	/**
	 * The public arrays that follow hold column names as plain strings; no method in this class
	 * reads them.
	 */
	public String[] fileColumns = { "id", "name", "path" };
	public String[] scoreColumns = { "nomre_", "nomre_final",
			"result_final", "result_", "amali_", "amali_2", "st_herfe",
			"st_stcode", "st_fname", "st_lname", "st_father", "st_nid",
			"st_id", "marhaleid" };

	public String[] reservationColumns = { "st_id", "token",
			"st_stid", "st_herfe", "st_stcode", "st_samoozashi", "st_khooshe",
			"ctcode", "marhaleid", "reserved_date", "reserved_id" };

	public String[] courseColumns = { "name", "code", "id",
			"pishniaz", "tahsilat", "amali", "nazari", "jam", "file_upload",
			"khooshe_name", "group_name", "group_autoinc_id" };

	public String[] locationColumns = { "shahrcode", "shahrname",
			"ostancode", "ostanname", "shahrestancode", "shahrestanname" };

	public String[] studentSerialColumns = { "img_urls", "st_id",
			"st_fname", "st_lname", "st_nid", "st_father", "st_iid",
			"st_herfe", "st_stcode", "jam", "eg_serial" };

	public String[] studentReportColumns = { "img_urls", "st_id",
			"st_fname", "st_lname", "st_nid", "st_father", "st_iid",
			"st_herfe", "st_stcode", "jam", "token" };

	public String[] orderFullColumns = { "od_id", "od_nid",
			"RefNo", "RefDate", "StrResult", "od_qty", "od_type", "od_fname",
			"od_lname", "od_amounttrans", "ostancode", "ostanname", "od_mail",
			"od_mobile", "CardAcqID", "TerminalId", "FP", "TimeStamp" };

	public String[] orderResultColumns = { "od_id", "od_nid",
			"RefNo", "RefDate", "StrResult", "od_qty", "od_type", "od_fname",
			"od_lname", "od_amounttrans" };

	public String[] orderColumns = { "od_id", "od_nid", "RefNo",
			"serial", "parvandeid", "pardakht", "khusheid", "is_deleted",
			"od_type" };
	public String[] questionColumns = { "plq_id", "pc_id",
			"pl_id", "pl_name", "pc_name", "pg_name", "pg_id", "plq_type",
			"plq_question_text", "plq_question_file", "plq_slide_number",
			"plq_LtrOrRtl", "plq_download", "plq_is_deleted" };
	public String[] optionColumns = { "plo_id", "pc_id", "pl_id",
			"pl_name", "pc_name", "pg_name", "pg_id", "plo_options",
			"plo_options_file", "plo_answer", "plq_id", "plo_LtrOrRtl",
			"plo_is_deleted" };

	public String[] examColumns = { "name", "code", "id",
			"pishniaz", "tahsilat", "amali", "nazari", "jam", "khusheid",
			"ostanname", "ostancode", "shahrestanname", "shahrestancode",
			"shahrname", "shahrcode", "ogname", "ogcode", "sid", "khname",
			"grname", "azmoon_code", "register_start", "register_end",
			"azmoon_code" };

	public String[] examDetailColumns = { "name", "code", "id",
			"pishniaz", "tahsilat", "amali", "nazari", "jam", "khusheid",
			"ostanname", "ostancode", "shahrestanname", "shahrestancode",
			"shahrname", "shahrcode", "ogname", "ogcode", "sid", "khname",
			"grname", "azmoon_code", "register_start", "register_end",
			"azmoon_code", "file_upload", "group_autoinc_id" };

	public String[] examScheduleColumns = { "id", "marhale",
			"zaman_azmoon_katbi_az", "zaman_azmoon_katbi_to", "sabte_nam_az",
			"sabte_nam_to", "elam_nataiej", "elam_nataiej_ta", "virayesh_az",
			"virayesh_ta", "akhze_karte_vorud_be_jalase_az",
			"akhze_karte_vorud_be_jalase_ta", "online",
			"AdvariOrSakhtemanOrTafahomname" };

	public String[] examAzmoonColumns = { "azmoon_id", "marhale",
			"zaman_azmoon_katbi_az", "zaman_azmoon_katbi_to", "sabte_nam_az",
			"sabte_nam_to", "elam_nataiej", "elam_nataiej_ta", "virayesh_az",
			"virayesh_ta", "akhze_karte_vorud_be_jalase_az",
			"akhze_karte_vorud_be_jalase_ta", "online",
			"AdvariOrSakhtemanOrTafahomname" };

	public String[] studentInfoColumns = { "pic", "st_fname",
			"st_educationstat", "rid", "st_lname", "st_father", "st_iid",
			"st_nid", "st_passport", "st_nationality", "sid", "st_brdate",
			"st_brcity", "st_zipcode", "st_hphone", "st_hphonepish",
			"st_haddress", "st_mobile", "gradeid", "mid", "rid", "st_ostan",
			"st_shahrestan", "st_shahr", "st_email" };

	public String[] paymentColumns = { "pay_id", "user_id",
			"pl_id", "pc_id", "pg_id", "is_payed" };

	public String[] examTypeColumns = { "id", "azmoon_type",
			"azmoon_type_name" };

	public String[] messageColumns = { "message", "message_type",
			"message_id", "message_type_title" };

	/**
	 * These private name lists are likewise not read by any method shown here.
	 */
	private final String[] lessons = { "pl_id", "pl_name",
			"pl_is_deleted", "pl_name", "pc_name", "pc_id", "pg_name", "pg_id",
			"locking", "pl_learning", "pl_question", "pl_learning_date",
			"pl_question_date", "pl_learning_number", "pl_question_number",
			"pl_question_date", "pl_is_deleted", "pl_author", "pl_publishers" };
	private final String[] pcolumns = { "pc_id", "pc_name", "pg_name",
			"pg_id", "is_deleted" };
	private final String[] glumns = { "pg_id", "pg_name", "is_deleted" };

	private final String[] profileColumns = { "register", "edit",
			"card", "global", "private", "sound", "sound_uri" };

	private final String[] pe = { "pe_id", "pe_is_deleted", "pl_id",
			"pl_name", "pg_name", "pg_id", "pc_id", "pc_name", "pe_active",
			"pe_result" };

	private final String[] imageTokenColumns = { "img_urls", "token" };

	private final String[] notifications = { "pn_id", "pn_title",
			"pn_text", "pn_text_short", "png_id", "pn_pic", "pn_active" };

	private final String[] pet = { "pet_id", "pl_id", "pc_id", "pg_id",
			"pet_answer", "plo_answer", "plq_slide_number", "pe_id" };

	private final String[] ptype = { "pal_id", "pal_name", "pal_time",
			"pal_date", "is_deleted" };

	private final String[] nlumns = { "png_id", "png_name", "is_deleted" };

	private final String[] pq = { "pq_id" };

	private final String[] lessons_package = { "pll_id", "pc_id",
			"pl_id", "pl_name", "pc_name", "pg_name", "pg_id", "pll_type",
			"pll_learning_text", "pll_learning_text_file", "pll_learning_file",
			"pll_learning_video", "pll_slide_number", "pll_LtrOrRtl",
			"pll_download", "pll_is_deleted" };

	public AzmoonDatabase(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * Closes through the helper rather than through the database field, which keeps its old
	 * reference afterwards.
	 */
	public final void close() {
		helper.close();

	}

	public final Cursor getCountiesByProvince(String name) {

		// The province name is bound as a parameter. String.valueOf turns a null argument into the
		// text "null", which then matches only rows whose ostanname is exactly "null".
		Cursor cursor = database
				.rawQuery(
						"select distinct shahrestancode,shahrestanname from ct3 where ostanname=?",
						new String[] { String.valueOf(name) });
		return cursor;
	}

	public final Cursor getCitiesByCounty(String name) {

		Cursor cursor;
		// A null name throws a NullPointerException here. An empty name returns every row of
		// package_lesson, and any other name returns the ct3 rows whose shahrestanname equals it.
		if (name.equalsIgnoreCase("")) {
			cursor = database.rawQuery(
					"select * from package_lesson where 1", null);
			System.out.println("select * from package_lesson ");

		} else {
			cursor = database.rawQuery(
					"select * from ct3 where shahrestanname=?",
					new String[] { name });
			System.out
					.println("select * from package_lesson where pc_name='"
							+ name + "'");
		}

		return cursor;
	}

	public final Cursor queryColumnsWhere(String tag, String where,
			String selection) {
		// Produces "select <selection> from <tag> where <where>". For example, tag "ct3", where
		// "ostancode=1" and selection "shahrname" give select shahrname from ct3 where
		// ostancode=1.
		Cursor cursor = database.rawQuery("select " + selection + " from "
				+ tag + " where " + where, null);
		System.out.println("select * from " + tag + " where " + where);
		return cursor;
	}

	public final Cursor queryColumnsWhereClause(String tag, String where,
			String whereclause, String selection) {
		// The clause is appended directly after the condition with no space, so it must begin with
		// its own space. For example, where "id=1" and clause " order by name" give ... where id=1
		// order by name.
		Cursor cursor = database.rawQuery("select " + selection + " from "
				+ tag + " where " + where + whereclause, null);
		return cursor;
	}

	public final Cursor queryColumnsRaw(String tag, String where,
			String selection) {
		// No WHERE keyword is added, so the where argument must carry its own keyword, such as
		// "where id=1" or "order by name". An empty where selects the whole table.
		Cursor cursor = database.rawQuery("select " + selection + " from "
				+ tag + " " + where, null);
		System.out.println("select * from " + tag + " where " + where);
		return cursor;
	}

	public final Cursor queryWhere(String tag, String where) {
		// Same shape as queryColumnsWhere, but selects every column.
		Cursor cursor = database.rawQuery("select * from " + tag + " where "
				+ where, null);
		System.out.println("select * from " + tag + " where " + where);
		return cursor;
	}

	public final Cursor queryWhereClause(String tag, String where,
			String clause) {
		// As in queryColumnsWhereClause, the clause follows the condition with no separator
		// between them.
		Cursor cursor = database.rawQuery("select * from " + tag + " where "
				+ where + clause, null);
		return cursor;
	}

	public final Cursor rawQuery(String query, String where) {
		// A single space joins the two parts, so passing an empty where runs the query as written
		// plus a trailing space.
		Cursor cursor = database.rawQuery(query + " " + where, null);
		return cursor;
	}

	public final void open() {
		// The database comes from the helper in writable mode, so the same handle serves both
		// reads and writes.
		database = helper.getWritableDatabase();
	}

	public final void execSql(String query) {
		// The statement runs before it is printed, so a failing statement throws and is never
		// logged.
		database.execSQL(query);
		System.out.println(query);
	}

	public final Cursor getProvinces() {
		Cursor cursor = database
				.rawQuery(
						"select distinct ostancode,ostanname from ct3", null);
		System.out
				.println("select distinct ostancode,ostanname from ct3");

		return cursor;
	}

	public final void insert(String tableName, ContentValues val) {
		try {
			// Any exception is swallowed after its stack trace is printed, so callers cannot tell
			// whether the row was written.
			database.insert(tableName, null, val);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void updateRows(String tableName, ContentValues val,
			String where) {

		try {
			System.out.println("table  reserved ddaattee==" + tableName);
			// The where string is used with no bound arguments, so any values it needs must be
			// written into it. A null where updates every row of the table.
			database.update(tableName, val, where, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public final int insertRow(String tableName, ContentValues val) {

		int result;
		// Starts at -1 so that a thrown exception gives the same result as a failed insert, which
		// SQLiteDatabase.insert also reports as -1.
		result = -1;
		try {
			// The long row ID is cast to int, so an ID above Integer.MAX_VALUE wraps to a wrong
			// value.
			result = (int) database.insert(tableName, null, val);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final int updateRowCount(String tableName, ContentValues val,
			String where) {

		// Starts at 0, so an exception looks the same as an update that matched no rows.
		int result = 0;
		try {
			System.out.println("table  reserved ddaattee==" + tableName);
			result = database.update(tableName, val, where, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final int execAndInsert(String query, String tableName,
			ContentValues val) {
		// This statement runs outside the try block, so its exceptions reach the caller and the
		// insert never happens. Only an insert failure is turned into -1.
		database.execSQL(query);
		int result;
		result = -1;
		try {
			result = (int) database.insert(tableName, null, val);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final void clearTable(String tag) {
		try {
			// Rows are deleted first and the file is compacted second. If the DELETE throws, the
			// VACUUM is skipped and the exception is only printed.
			database.execSQL("DELETE FROM " + tag);
			database.execSQL("VACUUM");
			// truncate table
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
