/*
 * Repository key pairing a message id with a consumer name.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.RepositoryRecordKey;

public record ConsumerFailureKey(String messageId, String consumer) implements RepositoryRecordKey {
}
