package com.soldevan.trading.common.firebase;

public interface IGPLinkInterface {
  /**
   * Takes the link's source plus the whole link as plain strings.
   */
  void onSuccess(String source, String link);
}
