/*
 * Builds PellaDexPresenter instances on demand. create takes two caller-supplied string ids and
 * pulls six dependencies from the providers held by the injected SixSlotHolder. It then passes
 * them all to the presenter constructor. The holder is the only state, and the factory reads it
 * again on every call.
 */
package com.evdavio.feature.velderio.ui.presenters.pelladex;

import javax.inject.Provider;

import accountdi.AccountManagerModule;

import com.evdavio.apiclient.data.services.pelladex.PellaDexService;
import betbuilderdeps.JalveDorRepository;
import betbuilderdeps.ComposeWidgets;
import betbuilderdeps.FormComposable;
import betbuilderdeps.StateReducer;

import com.evdavio.core.accountmanager.AccountManagerProxy;

import app.data2.SixSlotHolder;


public final class PellaDexPresenterFactory implements PellaDexPresenter.Creator {
  /**
   * Provider bundle that every create call reads afresh, so the factory caches no dependency
   * between presenters.
   */
  public final SixSlotHolder holder;


  public PellaDexPresenterFactory(SixSlotHolder holder) {
    this.holder = holder;
  }

  @Override
  public final PellaDexPresenter create(String eventId, String id) {
    SixSlotHolder holder = this.holder;
    // The account proxy comes through the module-specific ProxyProvider type, while the other five
    // dependencies are cast to the generic Provider.
    AccountManagerProxy proxy = (AccountManagerProxy) ((AccountManagerModule.ProxyProvider) holder.accountManagerProxyProvider).get();
    PellaDexService pellaDexService = (PellaDexService) ((Provider) holder.pellaDexServiceProvider).get();
    ComposeWidgets composeWidgets = (ComposeWidgets) ((Provider) holder.composeWidgetsProvider).get();
    JalveDorRepository jalveDorRepository = (JalveDorRepository) ((Provider) holder.jalveDorRepositoryProvider).get();
    FormComposable formComposable = (FormComposable) ((Provider) holder.formComposableProvider).get();
    StateReducer stateReducer = (StateReducer) ((Provider) holder.stateReducerProvider).get();
    // The argument order must match the PellaDexPresenter constructor. eventId and id are both
    // Strings, so swapping them would still compile.
    return new PellaDexPresenter(proxy, pellaDexService, composeWidgets, jalveDorRepository, formComposable, eventId, id, stateReducer);
  }
}
