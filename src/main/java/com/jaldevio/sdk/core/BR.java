/*
 * Maps each of 41 property names to a distinct int id; together the ids use every value from 0 to
 * 40 exactly once, so an id can index an array of 41 entries.
 */
package com.jaldevio.sdk.core;

public
class BR {
  /**
   * Keep _all at 0 and give any added name the next unused value, 41, so ids stay unique and
   * contiguous.
   */
  public static final int _all = 0;
  /**
   * Values do not follow name order, for example adapter is 22 while dateFormat is 1, so code must
   * not rely on alphabetical position.
   */
  public static final int adapter = 22;
  public static final int answer = 34;
  public static final int answerSpanned = 4;
  public static final int checkedBoxes = 27;
  public static final int colour = 31;
  public static final int context = 12;
  public static final int dateAnswer = 25;
  public static final int dateFormat = 1;
  public static final int description = 2;
  public static final int displayType = 33;
  public static final int editTextHint = 30;
  public static final int inputType = 15;
  public static final int isDropdown = 29;
  public static final int isSimple = 13;
  public static final int journeyAdapter = 17;
  public static final int layoutManager = 35;
  public static final int maxLabel = 8;
  /**
   * maxLength holds 40, the largest id in use.
   */
  public static final int maxLength = 40;
  public static final int messageAdapter = 3;
  public static final int messageLayoutManager = 18;
  public static final int minLabel = 21;
  public static final int model = 14;
  public static final int orientation = 20;
  public static final int question = 23;
  public static final int questionText = 7;
  public static final int questionnaireAdapter = 26;
  public static final int questionnaireLayoutManager = 28;
  public static final int showValue = 32;
  public static final int syncItems = 19;
  public static final int textInputType = 11;
  public static final int time = 39;
  public static final int timeAnswer = 10;
  public static final int timeFormat = 38;
  public static final int title = 6;
  public static final int toReadCount = 16;
  public static final int twentyFourHourFormat = 36;
  public static final int type = 5;
  public static final int upComingVisitsAdapter = 9;
  public static final int upComingVisitsLayoutManager = 24;
  public static final int vm = 37;
}
