package com.global.imac.global360.ui.components.multimedia.photos;

public interface ScannerActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so each activity component can inject a ScannerActivity. It has no
   * @Inject members, so the injection sets nothing.
   */
  void injectScannerActivity(ScannerActivity scannerActivity);
}
