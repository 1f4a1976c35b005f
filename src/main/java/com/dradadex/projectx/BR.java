// Stands in for the variable-id class the data-binding compiler generates for this module.
package com.dradadex.projectx;

/**
 * Ids of the binding variables, in the order of DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 is kept apart from the sorted names below.
   */
  public static final int _all = 0;
  /**
   * After 0 the names are numbered in character-code order. Capital letters come before lowercase
   * ones, so this capitalised name gets 1 and sorts ahead of every lowercase name.
   */
  public static final int ProjectXInitializedManager = 1;
  /**
   * actionBarTitle comes before actionbarLayout because 'B' sorts before 'b'.
   */
  public static final int actionBarTitle = 2;
  public static final int actionbarLayout = 3;
  public static final int backText = 4;
  public static final int backTextVisibility = 5;
  public static final int backToHomeVisibility = 6;
  public static final int fvmodel = 7;
  public static final int isAlcohol = 8;
  public static final int isBuy123 = 9;
  public static final int isBuy123Style = 10;
  public static final int isEmptyColor = 11;
  public static final int isFromBuy123 = 12;
  public static final int isOversea = 13;
  public static final int isSelfie = 14;
  public static final int isShowPhone = 15;
  public static final int isVisibility = 16;
  public static final int menu = 17;
  public static final int message = 18;
  public static final int optCodeMsg = 19;
  public static final int optionName = 20;
  public static final int optionNotice = 21;
  public static final int optionType = 22;
  public static final int optionWording = 23;
  public static final int orderListMainViewModel = 24;
  public static final int orderSourceIsBuy123 = 25;
  public static final int personalAddress = 26;
  public static final int personalName = 27;
  public static final int personalPhone = 28;
  /**
   * These four names differ only in letter case or in "Init" against "Initialized", so each is a
   * separate variable with its own id. A binding must use the exact id its layout declares.
   */
  public static final int projectXInitManager = 29;
  public static final int projectXInitializedManager = 30;
  public static final int projectXManager = 31;
  public static final int projectXinitManager = 32;
  public static final int receiveIcon = 33;
  public static final int receiveTitle = 34;
  public static final int searchBarHintText = 35;
  public static final int sectionIcon = 36;
  public static final int sectionText = 37;
  public static final int themeTextColor = 38;
  /**
   * viewModel and viewmodel are two variables, ordered by case like the others.
   */
  public static final int viewModel = 39;
  public static final int viewmodel = 40;
  public static final int vouchersListMainViewModel = 41;
}
