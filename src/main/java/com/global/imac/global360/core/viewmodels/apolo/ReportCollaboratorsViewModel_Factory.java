/*
 * Dagger factory for ReportCollaboratorsViewModel. It stores the Provider<Context> given to
 * create(), and on each get() it resolves that provider and builds the ViewModel through
 * newInstance(), a path that can also be called without Dagger.
 */
package com.global.imac.global360.core.viewmodels.apolo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportCollaboratorsViewModel_Factory implements Factory<ReportCollaboratorsViewModel> {
  private final Provider<Context> contextProvider;

  private ReportCollaboratorsViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportCollaboratorsViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ReportCollaboratorsViewModel_Factory create(Provider<Context> contextProvider) {
    return new ReportCollaboratorsViewModel_Factory(contextProvider);
  }

  // Calls the constructor directly, so whatever Context is given, null included, is passed
  // straight through.
  public static ReportCollaboratorsViewModel newInstance(Context context) {
    return new ReportCollaboratorsViewModel(context);
  }
}
