package io.es4j.infrastructure.pgbroker.models;

/**
 * The transaction a consumer handles a message in. No member is called in this repository, so none
 * is declared.
 */
public interface ConsumerTransaction {
}
