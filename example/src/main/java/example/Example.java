/*
 * Builds a ProjectionStream, MessageHeaders and a RawMessage filled from those headers, copies the
 * message with a new priority, and prints each value field by field. main runs straight through,
 * and print consumes each builder's stream of name and value entries.
 */
package example;

import io.es4j.infrastructure.models.ProjectionStreamBuilder;
import io.es4j.infrastructure.pgbroker.models.MessageHeadersBuilder;
import io.es4j.infrastructure.pgbroker.models.RawMessageBuilder;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Builds a projection stream, message headers and a raw message, copies the message with one
 * change, and prints each value's fields through its builder's stream(...).
 */
public class Example {

  public static void main(String[] args) {
    var projection = ProjectionStreamBuilder.builder()
      .projectionId("order-totals")
      .events(List.of("OrderPlaced", "OrderPaid"))
      .tenantId("acme")
      .batchSize(100)
      .from(Instant.parse("2026-01-01T00:00:00Z"))
      .build();
    var headers = MessageHeadersBuilder.builder()
      .messageId("m-1")
      .tenant("acme")
      .address("orders")
      .priority(0)
      .build();
    // RawMessage holds no headers, so id, tenant, address and priority are copied over one by one.
    // The headers' address goes to messageAddress.
    var message = RawMessageBuilder.builder()
      .messageId(headers.messageId())
      .tenant(headers.tenant())
      .messageAddress(headers.address())
      .priority(headers.priority())
      .payload(new JsonObject().put("orderId", 42))
      .build();
    // This is a new record; message keeps priority 0, so the last two prints differ only in that
    // field.
    var urgent = RawMessageBuilder.from(message).withPriority(9);

    print("ProjectionStream", ProjectionStreamBuilder.stream(projection));
    print("MessageHeaders", MessageHeadersBuilder.stream(headers));
    print("RawMessage", RawMessageBuilder.stream(message));
    print("RawMessage with priority 9", RawMessageBuilder.stream(urgent));
  }

  private static void print(String title, Stream<Map.Entry<String, Object>> fields) {
    System.out.println("# " + title);
    // String concatenation prints a null value as the text null, as for fields never set, such as
    // messageState on the message.
    fields.forEach(field -> System.out.println(field.getKey() + "=" + field.getValue()));
  }
}
