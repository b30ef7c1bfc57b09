/*
 * Query value bundling id and consumer lists with QueryOptions for consumer-transaction lookups.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.Query;
import io.es4j.sql.models.QueryOptions;

import java.util.List;

public record ConsumerTransactionQuery(
    List<String> ids,
    List<String> consumers,
    QueryOptions options) implements Query {
}
