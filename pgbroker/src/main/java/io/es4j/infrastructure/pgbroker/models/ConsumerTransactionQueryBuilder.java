/*
 * Produces ConsumerTransactionQuery values either from scratch or by altering an existing query.
 * Fluent setters fill ids, consumers and options on the builder, and build() passes them unchanged
 * to the record. from() gives a With view backed by _FromWith, which copies all three fields into
 * a new builder or replaces a single one. No method here copies the lists, so builders made from a
 * query hold exactly the list objects its accessors return.
 */
package io.es4j.infrastructure.pgbroker.models;

import io.es4j.sql.models.QueryOptions;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ConsumerTransactionQueryBuilder {
  private List<String> ids;
  private List<String> consumers;
  private QueryOptions options;

  /**
   * Starts with all fields null. build() will pass those nulls to the record, since no defaults
   * are filled in here.
   */
  private ConsumerTransactionQueryBuilder() {
  }

  private ConsumerTransactionQueryBuilder(List<String> ids, List<String> consumers, QueryOptions options) {
    this.ids = ids;
    this.consumers = consumers;
    this.options = options;
  }

  public static ConsumerTransactionQuery ConsumerTransactionQuery(List<String> ids, List<String> consumers, QueryOptions options) {
    return new ConsumerTransactionQuery(ids, consumers, options);
  }

  public static ConsumerTransactionQueryBuilder builder() {
    return new ConsumerTransactionQueryBuilder();
  }

  /**
   * Copies the three accessor results into a new builder, so calling setters on it leaves the
   * source query untouched.
   */
  public static ConsumerTransactionQueryBuilder builder(ConsumerTransactionQuery from) {
    return new ConsumerTransactionQueryBuilder(from.ids(), from.consumers(), from.options());
  }

  public static With from(ConsumerTransactionQuery from) {
    return new _FromWith(from);
  }

  public static Stream<Map.Entry<String, Object>> stream(ConsumerTransactionQuery record) {
    return Stream.of(new AbstractMap.SimpleImmutableEntry<>("ids", record.ids()), new AbstractMap.SimpleImmutableEntry<>("consumers", record.consumers()), new AbstractMap.SimpleImmutableEntry<>("options", record.options()));
  }

  public ConsumerTransactionQuery build() {
    return new ConsumerTransactionQuery(ids, consumers, options);
  }

  @Override
  public String toString() {
    // Lists print with their own toString, for example ids=[a, b].
    return "ConsumerTransactionQueryBuilder[ids=" + ids + ", consumers=" + consumers + ", options=" + options + "]";
  }

  @Override
  public int hashCode() {
    // Based on the current fields, including list contents through List.hashCode. The value
    // therefore moves whenever a setter call or a change to a held list alters them.
    return Objects.hash(ids, consumers, options);
  }

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof ConsumerTransactionQueryBuilder r && (Objects.equals(ids, r.ids) && Objects.equals(consumers, r.consumers) && Objects.equals(options, r.options));
  }

  public ConsumerTransactionQueryBuilder ids(List<String> ids) {
    this.ids = ids;
return this;
  }

  public List<String> ids() {
    return ids;
  }

  public ConsumerTransactionQueryBuilder consumers(List<String> consumers) {
    this.consumers = consumers;
return this;
  }

  public List<String> consumers() {
    return consumers;
  }

  public ConsumerTransactionQueryBuilder options(QueryOptions options) {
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

    default ConsumerTransactionQueryBuilder with() {
      return new ConsumerTransactionQueryBuilder(ids(), consumers(), options());
    }

    /**
     * Example: with(b -> b.ids(List.of("t1")).consumers(List.of("c1"))) keeps the query's options
     * and returns a new query with both lists replaced. The setters can be chained because each
     * returns the builder.
     */
    default ConsumerTransactionQuery with(Consumer<ConsumerTransactionQueryBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    default ConsumerTransactionQuery withIds(List<String> ids) {
      return new ConsumerTransactionQuery(ids, consumers(), options());
    }

    default ConsumerTransactionQuery withConsumers(List<String> consumers) {
      return new ConsumerTransactionQuery(ids(), consumers, options());
    }

    default ConsumerTransactionQuery withOptions(QueryOptions options) {
      return new ConsumerTransactionQuery(ids(), consumers(), options);
    }
  }

  /**
   * Forwards ids(), consumers() and options() to the wrapped query so the With defaults can read
   * it.
   */
  private static final class _FromWith implements With {
    private final ConsumerTransactionQuery from;

    private _FromWith(ConsumerTransactionQuery from) {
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
