/*
 * Creates and derives ConsumerFailureQuery values holding two string lists and a QueryOptions. The
 * builder gathers the three fields through fluent setters, each returning the same builder, and
 * build() hands them to the record constructor unchanged. For an existing query, from() wraps it
 * in _FromWith so the With defaults can read its fields. Those defaults produce either a
 * pre-filled builder or a new query that differs in one field.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.QueryOptions;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ConsumerFailureQueryBuilder {
  /**
   * Holds the caller's list reference exactly as given, with no copy, so later changes the caller
   * makes to that list are visible through ids() here.
   */
  private List<String> ids;
  private List<String> consumers;
  private QueryOptions options;

  private ConsumerFailureQueryBuilder() {
  }

  private ConsumerFailureQueryBuilder(List<String> ids, List<String> consumers, QueryOptions options) {
    this.ids = ids;
    this.consumers = consumers;
    this.options = options;
  }

  public static ConsumerFailureQuery ConsumerFailureQuery(List<String> ids, List<String> consumers, QueryOptions options) {
    return new ConsumerFailureQuery(ids, consumers, options);
  }

  public static ConsumerFailureQueryBuilder builder() {
    return new ConsumerFailureQueryBuilder();
  }

  /**
   * Seeds the builder from an existing query. The lists are the same references the query's
   * accessors return, so the builder and the query share them.
   */
  public static ConsumerFailureQueryBuilder builder(ConsumerFailureQuery from) {
    return new ConsumerFailureQueryBuilder(from.ids(), from.consumers(), from.options());
  }

  public static With from(ConsumerFailureQuery from) {
    return new _FromWith(from);
  }

  /**
   * Three entries, ids, consumers and options, always in that order. A null list gives a
   * null-valued entry.
   */
  public static Stream<Map.Entry<String, Object>> stream(ConsumerFailureQuery record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("ids", record.ids()), new AbstractMap.SimpleImmutableEntry<>("consumers", record.consumers()), new AbstractMap.SimpleImmutableEntry<>("options", record.options()));
  }

  public ConsumerFailureQuery build() {
    return new ConsumerFailureQuery(ids, consumers, options);
  }

  @Override
  public String toString() {
    return "ConsumerFailureQueryBuilder[ids=" + ids + ", consumers=" + consumers + ", options=" + options + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(ids, consumers, options);
  }

  @Override
  public boolean equals(Object o) {
    // Two builders are equal when all three fields match by Objects.equals, so lists are compared
    // element by element in order through List.equals.
    return this == o || o instanceof ConsumerFailureQueryBuilder r && (Objects.equals(ids, r.ids) && Objects.equals(consumers, r.consumers) && Objects.equals(options, r.options));
  }

  public ConsumerFailureQueryBuilder ids(List<String> ids) {
    this.ids = ids;
return this;
  }

  public List<String> ids() {
    return ids;
  }

  public ConsumerFailureQueryBuilder consumers(List<String> consumers) {
    this.consumers = consumers;
return this;
  }

  public List<String> consumers() {
    return consumers;
  }

  public ConsumerFailureQueryBuilder options(QueryOptions options) {
    this.options = options;
return this;
  }

  public QueryOptions options() {
    return options;
  }

  public interface With {
    List<String> ids();

    List<String> consumers();

    QueryOptions options();

    default ConsumerFailureQueryBuilder with() {
      return new ConsumerFailureQueryBuilder(ids(), consumers(), options());
    }

    /**
     * Example: on a query with ids ["x"], with(b -> b.options(opts)) keeps ids and consumers and
     * returns a new query carrying opts.
     */
    default ConsumerFailureQuery with(Consumer<ConsumerFailureQueryBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    default ConsumerFailureQuery withIds(List<String> ids) {
      return new ConsumerFailureQuery(ids, consumers(), options());
    }

    default ConsumerFailureQuery withConsumers(List<String> consumers) {
      return new ConsumerFailureQuery(ids(), consumers, options());
    }

    default ConsumerFailureQuery withOptions(QueryOptions options) {
      return new ConsumerFailureQuery(ids(), consumers(), options);
    }
  }

  private static final class _FromWith implements With {
    private final ConsumerFailureQuery from;

    private _FromWith(ConsumerFailureQuery from) {
      this.from = from;
    }

    @Override
    public List<String> ids() {
      return from.ids();
    }

    @Override
    public List<String> consumers() {
      return from.consumers();
    }

    @Override
    public QueryOptions options() {
      return from.options();
    }
  }
}
