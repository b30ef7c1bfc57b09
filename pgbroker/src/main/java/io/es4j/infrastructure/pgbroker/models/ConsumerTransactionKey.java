/*
 * Repository key made of a message id and a consumer string.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.RepositoryRecordKey;

public record ConsumerTransactionKey(
String messageId,
  String consumer
) implements RepositoryRecordKey {
}
