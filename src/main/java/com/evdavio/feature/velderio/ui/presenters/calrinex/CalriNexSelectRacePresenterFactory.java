/*
 * Factory for CalriNexSelectRacePresenter: each create call takes a Bus and a SelectRaceService
 * from the providers on the injected SelectRacePresenter object and passes them to the presenter
 * together with the caller's race arguments.
 */
package com.evdavio.feature.velderio.ui.presenters.calrinex;

import javax.inject.Provider;

import betfinderdata.SelectRaceService;

import betfinderdi.SelectRacePresenter;

import betfinderui.RememberKeys;

import com.evdavio.core.bus.Bus;

public final class CalriNexSelectRacePresenterFactory implements CalriNexSelectRacePresenter.Factory {
  public final SelectRacePresenter myCreatorType;


  public CalriNexSelectRacePresenterFactory(SelectRacePresenter myCreatorType) {
    this.myCreatorType = myCreatorType;
  }

  @Override
  public final CalriNexSelectRacePresenter create(int orderIndex, long eventId,
      long[] sortedSelectionIds, RememberKeys rememberKeys) {
    SelectRacePresenter myCreatorType = this.myCreatorType;
    // The dependencies are fetched again on every create; this factory keeps none of them between
    // calls.
    Bus bus = (Bus) ((Provider) myCreatorType.busProvider).get();
    SelectRaceService selectRaceService = (SelectRaceService) ((Provider) myCreatorType.selectRaceServiceProvider).get();
    return new CalriNexSelectRacePresenter(bus, selectRaceService, orderIndex, eventId, sortedSelectionIds, rememberKeys);
  }
}
