package com.example.advari;

/**
 * Menu labels and drawable ids. Each title array lines up by index with the icon array after it,
 * so the two must keep the same length and order.
 */
public final class MenuData {
    int[] icons;
    int[] matches;
    String[] sectionTitles = {"صفحه اصلی", "ثبت نام", 
    	"مشاهده سوابق ثبت\u200Cنام", "جستجوی حرفه", "خرید کارت",
        "دفترچه راهنما", "استانداردهای آموزش مهارت", "نتایج آزمون",
        "کارت ورود به جلسه", "گواهینامه", "بانک کارت اعتباری", 
        "تنظیمات برنامه", "عملیات انجام شده در یک نگاه", "پیام\u200Cها",
        "خروج"};
    /**
     * Raw resource ids, which are fixed at build time and change if the resources change.
     */
    int[] sectionIcons = {2130837643, 2130837708,
    		2130837641, 2130837735, 2130837696,
    		2130837668, 2130837715, 2130837714,
    		2130837738, 2130837610, 2130837604,
    		2130837739, 2130837628, 2130837691, 2130837694};

    
  String itemDescriptions[] = {"ثبت نام\u200Cهای انجام شده بوسیله این برنامه",
	 "دیگر آزمون\u200Cها"};
  int descriptionIcons[] = {2130837682,
		 2130837647};
  
  String groupItemTitles[] = {"پیام\u200Cهای عمومی", "پیام\u200Cهای شخصی"};
  int groupItemIcons[] = {2130837691,
      2130837692};
  
  String childItemTitles[] ={"خرید کارت", "سوابق خرید"};
  int childItemIcons[] = {2130837696,
      2130837684};
  
  String appTitles[] = {"سوابق ثبت\u200Cنام", "دفترچه تماس", "گواهینامه",
      "کارت ورود به جلسه","کارت اعتباری ثبت نام", "نتایج",
      "دفترچه راهنما", "فایل\u200Cهای استاندارد دانلود شده"};
  int appIcons[] = {2130837704, 2130837701,
      2130837610, 2130837738, 2130837609,
      		2130837714, 2130837668, 2130837698};
}
