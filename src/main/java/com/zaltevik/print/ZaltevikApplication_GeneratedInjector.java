/*
 * Declares the single call that injects a ZaltevikApplication's fields.
 */
package com.zaltevik.print;

public interface ZaltevikApplication_GeneratedInjector {
  void injectZaltevikApplication(ZaltevikApplication printstaApplication);
}
