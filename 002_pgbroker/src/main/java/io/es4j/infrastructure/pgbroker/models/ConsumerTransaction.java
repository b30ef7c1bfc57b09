package io.es4j.infrastructure.pgbroker.models;

/**
 * The transaction a consumer handles a message in.
 */
public interface ConsumerTransaction {
}
