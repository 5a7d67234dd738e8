/*
 * Holds the integer ids that name data binding variables and observable properties. Bindings pass
 * them to setVariable and to property-change callbacks, and compare them with the number they
 * receive to learn which value changed. Every constant is public static final, so Java and Kotlin
 * callers inline the number where they are compiled, and a changed value reaches only code that is
 * compiled again.
 */
package com.jalrezo.masterapp;

/**
 * Data binding variable and property ids, as the data binding compiler numbers them (in name order,
 * _all first). The bindings compare against these numbers literally (88 is viewModel, 56 secondTextColor…),
 * so each name keeps the number the bindings write.
 */
public class BR {
  /**
   * Id 0 is the one the data binding library sends when every property of an observable changed at
   * once, so a listener must treat it as a change of all its values.
   */
  public static final int _all = 0;

  public static final int abvValue = 2;

  public static final int alreadyReceivedProducts = 3;

  public static final int jalreZoApp = 5;

  public static final int backgroundDrawable = 6;

  public static final int batchName = 7;

  public static final int checked = 11;

  public static final int connected = 15;

  public static final int currentApp = 16;

  public static final int dateTime = 18;

  public static final int defaultItem = 19;

  public static final int disabled = 20;

  public static final int firstText = 22;

  public static final int freeTrialInfoText = 23;

  public static final int hideArrow = 24;

  public static final int higherResolutionActive = 25;

  public static final int image = 26;

  public static final int imageHidden = 27;

  public static final int imagePadding = 28;

  public static final int infoModel = 29;

  public static final int isHighResolution = 30;

  public static final int item = 31;

  public static final int itemSelectedBackground = 32;

  public static final int items = 33;

  public static final int log = 34;

  public static final int measureType = 35;

  public static final int measureUnit = 36;

  public static final int monthlyPrice = 37;

  public static final int onChanged = 40;

  public static final int onClick = 41;

  public static final int popup = 42;

  public static final int processing = 43;

  public static final int projectData = 44;

  public static final int purchasing = 45;

  /**
   * A notifyPropertyChanged(46) call refreshes only the expressions bound to
   * resultFinalGravityPlatoString and leaves those bound to the SG string (47) as they were.
   */
  public static final int resultFinalGravityPlatoString = 46;

  public static final int resultFinalGravitySGString = 47;

  public static final int resultOGPlatoString = 48;

  public static final int resultOGSGString = 49;

  public static final int resultOgPlato = 50;

  public static final int resultRealExtractPlato = 51;

  public static final int resultRealExtractPlatoString = 52;

  public static final int resultRealExtractSGString = 53;

  public static final int secondText = 54;

  public static final int secondTextAsHighRes = 55;

  public static final int secondTextColor = 56;

  public static final int secondaryTextColor = 57;

  public static final int selected = 58;

  public static final int selectedDeviceMeasureType = 59;

  public static final int sharedViewModel = 60;

  public static final int showBadge = 61;

  public static final int showDiscount = 63;

  public static final int showFooter = 64;

  public static final int showHeader = 65;

  public static final int showingWarningSheet = 66;

  public static final int styleIconName = 70;

  public static final int supportsMoreOption = 72;

  public static final int temperature = 74;

  public static final int temperatureUnit = 75;

  public static final int text = 76;

  public static final int textButton = 77;

  public static final int textElement = 78;

  public static final int title = 79;

  public static final int triedToConnect = 81;

  public static final int unit = 82;

  public static final int unitFirstLine = 83;

  public static final int unitSecondLine = 84;

  public static final int value = 86;

  public static final int valueUnit = 87;

  /**
   * A binding given setVariable(88, model) takes model as its view model, while a binding that
   * declares no such variable returns false for it.
   */
  public static final int viewModel = 88;

  public static final int yearly = 89;

  /**
   * The ids need not be consecutive, since a binding looks a value up by its exact number and
   * never by its place in this list.
   */
  public static final int yearlyPrice = 90;
}
