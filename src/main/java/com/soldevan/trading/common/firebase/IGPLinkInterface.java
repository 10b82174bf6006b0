package com.soldevan.trading.common.firebase;

public interface IGPLinkInterface {
  /**
   * Takes a value plus the referrer details as plain strings.
   */
  void onSuccess(String str, String referrerDetails);
}
