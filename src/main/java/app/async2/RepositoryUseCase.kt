/*
 * Base class for casino use cases that run as an Rx Single: optional input mapping, then a
 * subclass-defined repository load, then output mapping with filter parameters built from the
 * original input.
 */
package app.async2

import app.ui.callbacks.StateMappingFunction
import functions.MapFunction
import app.casino.filters.GamesFilterParameters
import mappers.InputMapper
import mappers.OutputMapper
import io.reactivex.internal.operators.single.SingleFromCallable
import app.di.services.CasinoRepositories
import io.reactivex.Scheduler
import io.reactivex.Single
import verification.StatusVerifier
import wrappers.FlatMapFunction

public abstract class RepositoryUseCase<INPUT, REPOSITORY_INPUT, OUTPUT_MAPPER_PARAMETERS, REPOSITORY_OUTPUT, OUTPUT>(
  public val repository: CasinoRepositories,
  public val inputMapper: InputMapper<INPUT, REPOSITORY_INPUT>?,
  public val outputMapper: OutputMapper<REPOSITORY_OUTPUT, OUTPUT_MAPPER_PARAMETERS, OUTPUT>,
  public val statusVerifier: StatusVerifier,
  private val workerScheduler: Scheduler,
  private val observerScheduler: Scheduler
) {
  public abstract fun loadFromRepository(params: REPOSITORY_INPUT): Single<REPOSITORY_OUTPUT>

  /**
   * Receives the original execute input when the output is mapped.
   */
  public abstract fun mapParameters(params: Any?): GamesFilterParameters

  /**
   * Nothing runs until subscription; the load runs on workerScheduler and results arrive on
   * observerScheduler. A null inputMapper, or a null mapped value, passes params through
   * unchanged.
   */
  public fun execute(params: INPUT) = SingleFromCallable {
      inputMapper?.process(params) ?: params
  }.flatMap(FlatMapFunction(MultiCaseLambda(this, 0), 1))
    .map(MapFunction(StateMappingFunction(this, 2), 2))
    .map(MapFunction(BindingLambda(0, this, params), 1))
    .subscribeOn(workerScheduler)
    .observeOn(observerScheduler)
}
