/*
 * Holds menu content as parallel arrays. Each title array is paired by index with an array of
 * drawable ids, so title i is drawn with icon i. The pairs are sectionTitles/sectionIcons,
 * itemDescriptions/descriptionIcons, groupItemTitles/groupItemIcons,
 * childItemTitles/childItemIcons and appTitles/appIcons.
 */
package com.example.advari;

public final class MenuData {
    int[] icons;
    int[] matches;
    String[] sectionTitles = {"صفحه اصلی", "ثبت نام", 
    	"مشاهده سوابق ثبت\u200Cنام", "جستجوی حرفه", "خرید کارت",
        "دفترچه راهنما", "استانداردهای آموزش مهارت", "نتایج آزمون",
        "کارت ورود به جلسه", "گواهینامه", "بانک کارت اعتباری", 
        "تنظیمات برنامه", "عملیات انجام شده در یک نگاه", "پیام\u200Cها",
        "خروج"};
    int[] sectionIcons = {R.drawable.menu_home, R.drawable.menu_register,
    		R.drawable.menu_history, R.drawable.menu_profession, R.drawable.menu_buy_card,
    		R.drawable.menu_guide, R.drawable.menu_standards, R.drawable.menu_results,
    		R.drawable.menu_entry_card, R.drawable.menu_certificate, R.drawable.menu_card_bank,
    		R.drawable.menu_settings, R.drawable.menu_glance, R.drawable.menu_messages, R.drawable.menu_exit};

    
  /**
   * The two-entry arrays below follow the same rule: each title at index i uses the icon at index
   * i in the icon array declared right after it.
   */
  String itemDescriptions[] = {"ثبت نام\u200Cهای انجام شده بوسیله این برنامه",
	 "دیگر آزمون\u200Cها"};
  int descriptionIcons[] = {R.drawable.menu_my_registrations,
		 R.drawable.menu_other_exams};
  
  String groupItemTitles[] = {"پیام\u200Cهای عمومی", "پیام\u200Cهای شخصی"};
  int groupItemIcons[] = {R.drawable.menu_messages,
      R.drawable.menu_private_messages};
  
  String childItemTitles[] ={"خرید کارت", "سوابق خرید"};
  int childItemIcons[] = {R.drawable.menu_buy_card,
      R.drawable.menu_purchase_history};
  
  /**
   * Eight titles, paired by position with the eight entries of appIcons.
   */
  String appTitles[] = {"سوابق ثبت\u200Cنام", "دفترچه تماس", "گواهینامه",
      "کارت ورود به جلسه","کارت اعتباری ثبت نام", "نتایج",
      "دفترچه راهنما", "فایل\u200Cهای استاندارد دانلود شده"};
  int appIcons[] = {R.drawable.menu_register_history, R.drawable.menu_contacts,
      R.drawable.menu_certificate, R.drawable.menu_entry_card, R.drawable.menu_register_card,
      		R.drawable.menu_results, R.drawable.menu_guide, R.drawable.menu_downloaded};
}
