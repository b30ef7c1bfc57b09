package io.es4j.sql.models;

/**
 * Part of the larger program's SQL layer: the key of a stored record.
 */
public interface RepositoryRecordKey {
}
