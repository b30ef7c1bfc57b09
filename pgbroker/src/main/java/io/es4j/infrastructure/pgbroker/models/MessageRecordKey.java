/*
 * Immutable key holding one string id, used wherever a RepositoryRecordKey is required.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.RepositoryRecordKey;

public record MessageRecordKey(String id)
  implements RepositoryRecordKey {

}
