/*
 * Runs the use case's input mapper over one stored value when an executor calls it: call passes
 * the input through the mapper if the use case supplies one, and otherwise returns the input
 * unchanged.
 */
package app.async2;

import mappers.InputMapper;

import java.util.concurrent.Callable;

public final class TransformCallable implements Callable<Object> {
    public final Object input;
    public final RepositoryUseCase useCase;

    public TransformCallable(RepositoryUseCase repositoryUseCase, Object obj) {
        this.useCase = repositoryUseCase;
        this.input = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        InputMapper inputMapper = this.useCase.getInputMapper();
        Object obj = this.input;
        return inputMapper != null ? inputMapper.process(obj) : obj;
    }
}
