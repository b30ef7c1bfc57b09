package io.es4j.sql;

/**
 * Part of the larger program's SQL layer: the handler a ConsumerTransactionProvider is started with.
 */
public class RepositoryHandler {
}
