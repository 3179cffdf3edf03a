/*
 * Declares the single call a component uses to inject MainActivity's fields.
 */
package com.zaltevik.print;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
