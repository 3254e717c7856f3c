/*
 * Sets up the app's local SQLite database inside the constructor instead of through the
 * SQLiteOpenHelper callbacks. Construction first tests whether a database file at the app's
 * databases path opens read-write. If it does, the file is opened and its schema brought up to
 * date. If not, a bundled asset of the same name is copied into that path and then opened. Both
 * branches run CREATE TABLE IF NOT EXISTS for their tables, then try each ALTER TABLE ADD COLUMN
 * on its own and ignore failures, so an older file or the asset ends up with the columns later
 * code expects.
 */
package com.example.advari;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The opened handle goes into a private field, and copyStream and databaseExists serve only the
 * constructor. Because the constructor opens the file itself through Context.openOrCreateDatabase,
 * onCreate and onUpgrade run only if a caller asks the helper for a database through
 * getWritableDatabase or getReadableDatabase.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * This one name is used for the asset to copy, for the file in the databases folder and for
	 * the superclass, so the copy only works if the asset has exactly this name.
	 */
	private static String databaseName = "ct4_new.db";
	/**
	 * Ends in a slash so that databasePath + databaseName forms the full file path, as in
	 * "<databases folder>/ct4_new.db", both for the existence check and for the copy target.
	 */
	private String databasePath;
	/**
	 * Opened during construction and left open afterwards; this class never closes it again after
	 * the final open in either branch.
	 */
	private SQLiteDatabase database;

	/**
	 * Static, so every new helper overwrites it and it holds the context of the most recently
	 * constructed instance.
	 */
	private static Context context;

	/**
	 * All preparation happens here, so each construction reruns the existence check and the full
	 * list of CREATE and ALTER statements against the file.
	 */
	public DatabaseHelper(Context context) {
		// SQLiteOpenHelper compares version 1 with the file's stored version only when its own
		// getWritableDatabase or getReadableDatabase is called.
		super(context, databaseName, null, 1);
		// Assigned before any other step because the static field is what the rest of the
		// constructor reads.
		DatabaseHelper.context = context;
		// The folder is the one openOrCreateDatabase uses, because the copy below writes its file
		// here by full path.
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";
		System.out.println("DBPath" + databasePath);
		// Existence means "opens read-write", not just "file is present", so a file that is there
		// but fails to open also goes to the copy branch and gets overwritten.
		if (databaseExists()) {
			Log.i("DbInfo", "existing");
			// A mode of 0 is Context.MODE_PRIVATE, and the null factory gives default cursors.
			database = DatabaseHelper.context.openOrCreateDatabase(databaseName,
					0, null);
			// IF NOT EXISTS leaves an existing table untouched even when its columns differ from
			// this statement, which is why the ALTER statements further down are still needed for
			// older files.
			database.execSQL("CREATE TABLE IF NOT EXISTS  setting (id   INTEGER PRIMARY KEY   AUTOINCREMENT,type text,value text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  notification_setting (id   INTEGER PRIMARY KEY   AUTOINCREMENT,register text,edit text,card text,global text,private text,sound text,sound_uri text);");
			// This column list already includes eg_serial, parent, token_p, st_educationstat, rid
			// and st_id, so on a table created here the matching ALTERs later fail and are
			// ignored; they only add columns to a table from an older file.
			database.execSQL("CREATE TABLE IF NOT EXISTS  android_register_personal (id  integer PRIMARY KEY   AUTOINCREMENT,mac text,pic text,is_deleted integer,st_fname text,st_lname text,st_father text,st_iid text,st_nid text,st_passport text,st_nationality text,sid integer,st_brdate text,st_brcity text,st_zipcode text,st_hphone text,st_hphonepish text,st_haddress text,st_mobile text,gradeid integer,mid integer,st_ostan integer,st_shahrestan integer,st_shahr integer,st_email text,eg_serial text,parent integer,token_p text,st_educationstat text,rid text,st_id text)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_result (id  integer PRIMARY KEY   AUTOINCREMENT,token text,nomre_ text,nomre_final text,result_final integer,result_ integer,amali_ text,amali_2 text,st_herfe text,st_stcode text,st_fname text,st_iid text,st_lname text,st_father text,st_nid text,st_id text,marhaleid text)");
			// img_urls has no declared type, which SQLite accepts; such a column has no type
			// affinity and stores values as given.
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_card (id  integer PRIMARY KEY   AUTOINCREMENT,token text,nomre_ text,nomre_final text,result_final integer,result_ integer,amali_ text,amali_2 text,st_herfe text,st_stcode text,st_fname text,st_iid text,jam text,st_lname text,st_father text,st_nid text,st_id text,marhaleid text,img_urls)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_certificate (id  integer PRIMARY KEY   AUTOINCREMENT,token text,nomre_ text,nomre_final text,result_final integer,result_ integer,amali_ text,amali_2 text,st_herfe text,st_stcode text,jam text,st_fname text,st_iid text,img_urls text,st_lname text,st_father text,eg_serial text,st_nid text,st_id text,marhaleid text)");
			// Has a pic column that the copy branch's statement for this table lacks, and no ALTER
			// adds pic, so that column exists only where the table was created here or came from
			// the asset with it.
			database.execSQL("CREATE TABLE IF NOT EXISTS  android_register (id  integer PRIMARY KEY   AUTOINCREMENT,a_r_p_id text,token text,mac text,is_deleted integer,st_id integer,st_stid integer,st_herfe text,st_stcode text,st_samoozashi integer,ctcode integer,pic text,st_khooshe text,marhaleid text,reserved_id INTEGER,reserved_date text,step integer,marhale text)");
			// INTEGER PRIMARY KEY without AUTOINCREMENT makes id an alias for the rowid, so ids
			// supplied by the caller are stored as given and a missing id takes the next rowid.
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon (id   INTEGER PRIMARY KEY,zaman_azmoon_katbi_az text,zaman_azmoon_katbi_to text,sabte_nam_az text,sabte_nam_to text,marhale text,elam_nataiej text,elam_nataiej_ta text,virayesh_az text,virayesh_ta text,akhze_karte_vorud_be_jalase_az text,akhze_karte_vorud_be_jalase_ta text,AdvariOrSakhtemanOrTafahomname INTEGER,online INTEGER);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_card_phase (id   INTEGER PRIMARY KEY,zaman_azmoon_katbi_az text,zaman_azmoon_katbi_to text,sabte_nam_az text,sabte_nam_to text,marhale text,elam_nataiej text,elam_nataiej_ta text,virayesh_az text,virayesh_ta text,akhze_karte_vorud_be_jalase_az text,akhze_karte_vorud_be_jalase_ta text,AdvariOrSakhtemanOrTafahomname INTEGER,online INTEGER);");
			// Keyed by azmoon_id instead of id but otherwise has the same columns as azmoon and
			// azmoon_card_phase.
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_register (azmoon_id   INTEGER PRIMARY KEY,zaman_azmoon_katbi_az text,zaman_azmoon_katbi_to text,sabte_nam_az text,sabte_nam_to text,marhale text,elam_nataiej text,elam_nataiej_ta text,virayesh_az text,virayesh_ta text,akhze_karte_vorud_be_jalase_az text,akhze_karte_vorud_be_jalase_ta text,AdvariOrSakhtemanOrTafahomname INTEGER,online INTEGER);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  package_ask_lesson (pal_id   INTEGER PRIMARY KEY   AUTOINCREMENT,pal_name text,pal_time text,pal_date text,is_deleted integer);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  pay_card (id   INTEGER PRIMARY KEY   AUTOINCREMENT,od_id text,od_nid text,RefNo text,old_od_id text,serial text,parvandeid text,pardakht text,is_deleted text,od_type text,khusheid text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  pay_card_log (id   INTEGER PRIMARY KEY   AUTOINCREMENT,od_id INTEGER,od_nid text,RefNo text,od_fname text,od_lname text,ostancode text,ostanname text,od_mail text,od_mobile text,CardAcqID text,TerminalId text,TimeStamp text,FP text,RefDate text,StrResult text,od_qty integer,od_type integer,od_amounttrans text);");
			// SQLite accepts the type name "integert"; because it contains "INT", those columns
			// get INTEGER affinity just like the ones declared integer. The two download columns
			// default to 0 when an insert leaves them out.
			database.execSQL("CREATE TABLE IF NOT EXISTS  package_lesson (pl_id integer PRIMARY KEY   AUTOINCREMENT,pl_is_deleted integer,pl_name text,pg_name text,pg_id integer,pc_id integer,pl_learning_date text,pl_question_date text,pl_learning_number text,pl_question_number text,pc_name text,pl_publishers text,pl_author text,locking integer,pl_learning integert,pl_question integer,pl_learning_download integert  DEFAULT 0,pl_question_download integer  DEFAULT 0);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  ct3 (shahrcode integer PRIMARY KEY   AUTOINCREMENT,shahrname text,shahrestancode integer,shahrestanname text,ostancode integer,ostanname text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  manual_book (id integer PRIMARY KEY   AUTOINCREMENT,name text,path text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_type (id integer PRIMARY KEY   AUTOINCREMENT,azmoon_type text,azmoon_type_name text);");
			// Has no primary key, so duplicate rows are allowed and rows are told apart only by
			// the implicit rowid.
			database.execSQL("CREATE TABLE IF NOT EXISTS azmoon_standard (name text,code text,id integer,pishniaz text,tahsilat text,amali text,nazari text,jam text,khusheid integer,ostanname text,ostancode integer,shahrestanname text,shahrestancode integer,shahrname text,shahrcode integer,ogname text,ogcode integer,sid integer,khname text,grname text,azmoon_code integer,register_start integer,register_end integer,file_upload text,group_autoinc_id text);");
			// The downloaded column is not in this list, so the ALTER below is how it gets onto a
			// table created here.
			database.execSQL("CREATE TABLE IF NOT EXISTS standard (name text,code text,id integer PRIMARY KEY,pishniaz text,tahsilat text,amali text,nazari text,jam text,file_upload text,khooshe_name text,group_name text,group_autoinc_id text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  event (id   INTEGER PRIMARY KEY   AUTOINCREMENT,message_id text,message_type text,message text,message_type_title text,new_event text);");
			// Each ALTER fails harmlessly when the column already exists
			try {
		        database.execSQL(
		 				  "ALTER TABLE standard ADD COLUMN downloaded text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon_standard ADD COLUMN file_upload text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon_standard ADD COLUMN group_autoinc_id text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN reserved_date text;");
			} catch (Exception e) {

			}
			// from_date_tmp, date_tmp and time_tmp are in none of the CREATE statements, so these
			// ALTERs are the only place they come from.
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN from_date_tmp text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN date_tmp text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN time_tmp text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE pay_card ADD COLUMN khusheid text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN marhale text;");
			} catch (Exception e) {

			}
			// online and AdvariOrSakhtemanOrTafahomname are already in the azmoon CREATE above.
			// These two ALTERs change only a table that came from a file made before those columns
			// existed.
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon ADD COLUMN online integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon ADD COLUMN AdvariOrSakhtemanOrTafahomname integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN reserved_id integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN step integer;");
			} catch (Exception e) {

			}
			// Still inside the existing-file branch despite the shallower indent; the block closes
			// at the else below.
			try {
	        database.execSQL(
	 				  "ALTER TABLE android_register_personal ADD COLUMN eg_serial text;");
		} catch (Exception e) {

		}
		try {
	        database.execSQL(
	 				  "ALTER TABLE android_register_personal ADD COLUMN parent integer;");
		} catch (Exception e) {

		}
		try {
	        database.execSQL(
	 				  "ALTER TABLE android_register_personal ADD COLUMN token_p text;");
		} catch (Exception e) {

		}
			try {
	        database.execSQL(
	 				  "ALTER TABLE android_register_personal ADD COLUMN st_educationstat text;");
		} catch (Exception e) {

		}
			try {
	        database.execSQL(
	 				  "ALTER TABLE android_register_personal ADD COLUMN rid text;");
		} catch (Exception e) {

		}
			try {
	        database.execSQL(
	 				  "ALTER TABLE android_register_personal ADD COLUMN st_id text;");
		} catch (Exception e) {

		}
		} else {
			// Opening before the copy creates the databases folder and an empty file. Without the
			// folder, the FileOutputStream below would throw FileNotFoundException. The handle is
			// closed before the copy writes over that file, and opened again after it.
			this.database = DatabaseHelper.context.openOrCreateDatabase(
					databaseName, 0, null);
			database.close();
		
			// Copy the bundled database from the assets into the databases folder
			try {
				Log.i("DbLog", "step0");
			

				Log.i("DbLog", "step1");
				// Arguments are evaluated left to right, so if the asset is missing, open throws
				// before FileOutputStream runs and the empty file from the earlier open stays in
				// place. Trace: the catch prints the trace, the reopen below opens that empty
				// file, and the CREATE statements give it empty tables. When the asset does open,
				// FileOutputStream truncates the empty file and the copy replaces it.
				copyStream(DatabaseHelper.context.getAssets().open(
						databaseName),
						new FileOutputStream(databasePath + databaseName));
				Log.i("DbLog", "step2");
				// Shown only after copyStream returns normally. Toast.makeText needs a thread with
				// a Looper, so building this helper on a thread without one throws here after the
				// copy has finished.
				Toast.makeText(DatabaseHelper.context, "دیتابیس کپی شد",
						Toast.LENGTH_SHORT).show();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reopening after the copy is what points the field at the copied contents rather than
			// the handle closed before the copy.
			database = DatabaseHelper.context.openOrCreateDatabase(databaseName, 0, null);
			// Unlike the existing-file branch, this list has no setting table, so after a copy
			// that table exists only if the asset has it. Otherwise it is created the next time a
			// helper is constructed, because the file then opens and the first branch runs.
			database.execSQL("CREATE TABLE IF NOT EXISTS  android_register_personal (id  integer PRIMARY KEY   AUTOINCREMENT,mac text,pic text,is_deleted integer,st_fname text,st_lname text,st_father text,st_iid text,st_nid text,st_passport text,st_nationality text,sid integer,st_brdate text,st_brcity text,st_zipcode text,st_hphone text,st_hphonepish text,st_haddress text,st_mobile text,gradeid integer,mid integer,st_ostan integer,st_shahrestan integer,st_shahr integer,st_email text,eg_serial text,parent integer,token_p text,st_educationstat text,rid text,st_id text)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  notification_setting (id   INTEGER PRIMARY KEY   AUTOINCREMENT,register text,edit text,card text,global text,private text,sound text,sound_uri text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  android_register (id  integer PRIMARY KEY   AUTOINCREMENT,a_r_p_id text,token text,mac text,is_deleted integer,st_id integer,st_stid integer,st_herfe text,st_stcode text,st_samoozashi integer,ctcode integer,st_khooshe text,marhaleid text,reserved_id INTEGER,reserved_date text,step integer,marhale text)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  pay_card (id   INTEGER PRIMARY KEY   AUTOINCREMENT,od_id text,od_nid text,RefNo text,old_od_id text,serial text,parvandeid text,pardakht text,is_deleted text,od_type text,khusheid text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  pay_card_log (id   INTEGER PRIMARY KEY   AUTOINCREMENT,od_id INTEGER,od_nid text,RefNo text,od_fname text,od_lname text,ostancode text,ostanname text,od_mail text,od_mobile text,CardAcqID text,TerminalId text,TimeStamp text,FP text,RefDate text,StrResult text,od_qty integer,od_type integer,od_amounttrans text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon (id   INTEGER PRIMARY KEY,zaman_azmoon_katbi_az text,zaman_azmoon_katbi_to text,sabte_nam_az text,sabte_nam_to text,marhale text,elam_nataiej text,elam_nataiej_ta text,virayesh_az text,virayesh_ta text,akhze_karte_vorud_be_jalase_az text,akhze_karte_vorud_be_jalase_ta text,AdvariOrSakhtemanOrTafahomname INTEGER,online INTEGER);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_register (azmoon_id   INTEGER PRIMARY KEY,zaman_azmoon_katbi_az text,zaman_azmoon_katbi_to text,sabte_nam_az text,sabte_nam_to text,marhale text,elam_nataiej text,elam_nataiej_ta text,virayesh_az text,virayesh_ta text,akhze_karte_vorud_be_jalase_az text,akhze_karte_vorud_be_jalase_ta text,AdvariOrSakhtemanOrTafahomname INTEGER,online INTEGER);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_card_phase (id   INTEGER PRIMARY KEY,zaman_azmoon_katbi_az text,zaman_azmoon_katbi_to text,sabte_nam_az text,sabte_nam_to text,marhale text,elam_nataiej text,elam_nataiej_ta text,virayesh_az text,virayesh_ta text,akhze_karte_vorud_be_jalase_az text,akhze_karte_vorud_be_jalase_ta text,AdvariOrSakhtemanOrTafahomname INTEGER,online INTEGER);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  package_ask_lesson (pal_id   INTEGER PRIMARY KEY   AUTOINCREMENT,pal_name text,pal_time text,pal_date text,is_deleted integer);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_type (id integer PRIMARY KEY   AUTOINCREMENT,azmoon_type text,azmoon_type_name text);");
			// The columns marhaleid, st_id and st_nid come in a different order than in the other
			// branch's statement. That matters only to code that reads or inserts by position,
			// such as an INSERT without a column list or reading SELECT * by index.
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_result (id  integer PRIMARY KEY   AUTOINCREMENT,token text,nomre_ text,nomre_final text,result_final integer,result_ integer,amali_ text,amali_2 text,st_herfe text,st_stcode text,st_fname text,st_iid text,st_lname text,st_father text,marhaleid text,st_id text,st_nid text)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_card (id  integer PRIMARY KEY   AUTOINCREMENT,token text,nomre_ text,nomre_final text,result_final integer,result_ integer,amali_ text,amali_2 text,st_herfe text,st_stcode text,st_fname text,st_iid text,jam text,st_lname text,st_father text,st_nid text,st_id text,marhaleid text,img_urls)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  azmoon_certificate (id  integer PRIMARY KEY   AUTOINCREMENT,token text,nomre_ text,nomre_final text,result_final integer,result_ integer,amali_ text,amali_2 text,st_herfe text,st_stcode text,jam text,st_fname text,st_iid text,img_urls text,st_lname text,st_father text,eg_serial text,st_nid text,st_id text,marhaleid text)");
			database.execSQL("CREATE TABLE IF NOT EXISTS  package_lesson (pl_id integer PRIMARY KEY   AUTOINCREMENT,pl_is_deleted integer,pl_name text,pg_name text,pg_id integer,pc_id integer,pl_learning_date text,pl_question_date text,pl_learning_number text,pl_question_number text,pc_name text,pl_publishers text,pl_author text,locking integer,pl_learning integert,pl_question integer,pl_learning_download integert  DEFAULT 0,pl_question_download integer  DEFAULT 0);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  ct3 (shahrcode integer PRIMARY KEY   AUTOINCREMENT,shahrname text,shahrestancode integer,shahrestanname text,ostancode integer,ostanname text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  manual_book (id integer PRIMARY KEY   AUTOINCREMENT,name text,path text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS azmoon_standard (name text,code text,id integer,pishniaz text,tahsilat text,amali text,nazari text,jam text,khusheid integer,ostanname text,ostancode integer,shahrestanname text,shahrestancode integer,shahrname text,shahrcode integer,ogname text,ogcode integer,sid integer,khname text,grname text,azmoon_code integer,register_start integer,register_end integer,file_upload text,group_autoinc_id text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS standard (name text,code text,id integer PRIMARY KEY,pishniaz text,tahsilat text,amali text,nazari text,jam text,file_upload text,khooshe_name text,group_name text,group_autoinc_id text);");
			database.execSQL("CREATE TABLE IF NOT EXISTS  event (id   INTEGER PRIMARY KEY   AUTOINCREMENT,message_id text,message_type text,message text,message_type_title text,new_event text);");
			// The 19 column additions are the same as in the existing-file branch, only in a
			// different order. Order does not matter because each runs and fails on its own.
			try {
		        database.execSQL(
		 				  "ALTER TABLE standard ADD COLUMN downloaded text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon_standard ADD COLUMN file_upload text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon_standard ADD COLUMN group_autoinc_id text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN reserved_date text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE pay_card ADD COLUMN khusheid text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN marhale text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN from_date_tmp text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN date_tmp text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN time_tmp text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN reserved_id integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register ADD COLUMN step integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon ADD COLUMN AdvariOrSakhtemanOrTafahomname integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE azmoon ADD COLUMN online integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register_personal ADD COLUMN eg_serial text;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register_personal ADD COLUMN parent integer;");
			} catch (Exception e) {

			}
			try {
		        database.execSQL(
		 				  "ALTER TABLE android_register_personal ADD COLUMN token_p text;");
			} catch (Exception e) {

			}
				try {
		        database.execSQL(
		 				  "ALTER TABLE android_register_personal ADD COLUMN st_educationstat text;");
			} catch (Exception e) {

			}
				try {
		        database.execSQL(
		 				  "ALTER TABLE android_register_personal ADD COLUMN rid text;");
			} catch (Exception e) {

			}
				try {
		        database.execSQL(
		 				  "ALTER TABLE android_register_personal ADD COLUMN st_id text;");
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Copies in 1024-byte chunks and closes both streams at the end. If read or write throws, the
	 * close calls are never reached and the exception goes to the caller.
	 */
	private static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		// read returns -1 at end of stream, which ends the loop. For a 2500-byte asset the writes
		// are 1024, 1024 and 452 bytes, then read returns -1.
		while ((read = input.read(buffer)) > 0) {
			// Writes only the count just read, so a short final chunk does not write stale bytes
			// left in the buffer from the previous pass.
			output.write(buffer, 0, read);
		}
		input.close();
		output.close();
	}

	// Returns whether the database file can be opened at the expected path
	private boolean databaseExists() {
		// Stays null when opening throws, and that null is what the result is built from.
		SQLiteDatabase checkDB = null;
		try {

			String myPath = databasePath + databaseName;
			// OPEN_READWRITE without CREATE_IF_NECESSARY means a missing file throws an
			// SQLiteException subclass instead of being created, so the check does not itself make
			// the file it is looking for.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
		}
		if (checkDB != null) {
			// Closed right away; the constructor opens its own long-lived handle with
			// openOrCreateDatabase afterwards.
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * Empty because the constructor creates the tables. SQLiteOpenHelper calls this only when its
	 * own open path creates a new file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * The only schema change it makes is dropping package_course, a table none of this class's
	 * CREATE statements define. The onCreate call that follows does nothing, so no table is
	 * rebuilt here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DatabaseHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS package_course");
		onCreate(db);
	}
}
