/*
 * Unchecked exception with no message or fields; only its type carries meaning.
 */
package io.es4j.infrastructure.pgbroker.exceptions;

public class InvalidProcessorException extends RuntimeException {
}
