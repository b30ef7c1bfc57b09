/*
 * Declares a provider that is started with a repository handler and then runs a function over a
 * consumer's raw message and transaction, returning its Uni.
 */
package io.es4j.infrastructure.pgbroker;

import io.es4j.infrastructure.pgbroker.models.ConsumerTransaction;
import io.es4j.infrastructure.pgbroker.models.RawMessage;
import io.es4j.sql.RepositoryHandler;
import io.smallrye.mutiny.Uni;

import java.util.function.BiFunction;

public interface ConsumerTransactionProvider {
  void start(RepositoryHandler repositoryHandler);

  <T> Uni<T> transaction(String consumer, RawMessage rawMessage, BiFunction<RawMessage, ConsumerTransaction, Uni<T>> function);
}
