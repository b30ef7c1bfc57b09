package io.es4j.infrastructure.models;

import java.time.Instant;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Mutable builder for ProjectionStream. Setters return this for chaining and store each argument
 * by reference. This class checks nothing, so pairs such as from/to or versionFrom/versionTo reach
 * the constructor exactly as given.
 */
public class ProjectionStreamBuilder {

	private String projectionId;
	private List<String> events;
	private List<String> aggregateIds;
	private List<String> tags;
	private String tenantId;

	/**
	 * Boxed types let null mean a value was never set. No default is applied here, so an untouched
	 * builder builds with null offset, batchSize and version bounds.
	 */
	private Long offset;
	private Integer batchSize;
	private Instant from;
	private Instant to;
	private Long versionFrom;
	private Long versionTo;

	private ProjectionStreamBuilder() {
	}

	/**
	 * The arguments are positional and several share a type: three List<String>, two Instant and
	 * three Long. Swapping two of the same type still compiles, so this order must stay in step
	 * with build(), builder(from), With.with() and every withX method.
	 */
	private ProjectionStreamBuilder(String projectionId, List<String> events, List<String> aggregateIds, List<String> tags, String tenantId, Long offset, Integer batchSize, Instant from, Instant to, Long versionFrom, Long versionTo) {
		this.projectionId = projectionId;
		this.events = events;
		this.aggregateIds = aggregateIds;
		this.tags = tags;
		this.tenantId = tenantId;
		this.offset = offset;
		this.batchSize = batchSize;
		this.from = from;
		this.to = to;
		this.versionFrom = versionFrom;
		this.versionTo = versionTo;
	}

	/**
	 * Static factory to retrieve an instance of ProjectionStream.
	 *
	 * @param projectionId
	 * @param events
	 * @param aggregateIds
	 * @param tags
	 * @param tenantId
	 * @param offset
	 * @param batchSize
	 * @param from
	 * @param to
	 * @param versionFrom
	 * @param versionTo
	 */
	public static ProjectionStream ProjectionStream(String projectionId, List<String> events, List<String> aggregateIds, List<String> tags, String tenantId, Long offset, Integer batchSize, Instant from, Instant to, Long versionFrom, Long versionTo) {
		// Takes the components in the same positional order as build(). No builder is involved.
		return new ProjectionStream(projectionId, events, aggregateIds, tags, tenantId, offset, batchSize, from, to, versionFrom, versionTo);
	}

	/**
	 * Builder factory method for ProjectionStream.
	 * @return builder
	 */
	public static ProjectionStreamBuilder builder() {
		return new ProjectionStreamBuilder();
	}

	/**
	 * Create a builder initialized with values from existing instance.
	 * @param from instance
	 * @return builder
	 */
	public static ProjectionStreamBuilder builder(ProjectionStream from) {
		// Each component is taken from the source by reference. The lists are shared rather than
		// duplicated, so a later change to one of them is seen through both objects.
		return new ProjectionStreamBuilder(
			from.projectionId(),
			from.events(),
			from.aggregateIds(),
			from.tags(),
			from.tenantId(),
			from.offset(),
			from.batchSize(),
			from.from(),
			from.to(),
			from.versionFrom(),
			from.versionTo()
		);
	}

	/**
	 * Create a wither initialized with values from the given instance.
	 * @param from instance
	 * @return wither
	 */
	public static With from(ProjectionStream from) {
		return new _FromWith(from);
	}

	/**
	 * Creates a stream of the record components
	 *
	 * @param record the record to stream
	 * @return a map entry stream
	 */
	public static Stream<Map.Entry<String, Object>> stream(
		final ProjectionStream record) {
		// Entries come in component order. Null values are kept, since SimpleImmutableEntry
		// accepts null. The keys are literal strings, so renaming a component needs a matching
		// change here.
		return Stream.of(
			new AbstractMap.SimpleImmutableEntry<>("projectionId", record.projectionId()),
			new AbstractMap.SimpleImmutableEntry<>("events", record.events()),
			new AbstractMap.SimpleImmutableEntry<>("aggregateIds", record.aggregateIds()),
			new AbstractMap.SimpleImmutableEntry<>("tags", record.tags()),
			new AbstractMap.SimpleImmutableEntry<>("tenantId", record.tenantId()),
			new AbstractMap.SimpleImmutableEntry<>("offset", record.offset()),
			new AbstractMap.SimpleImmutableEntry<>("batchSize", record.batchSize()),
			new AbstractMap.SimpleImmutableEntry<>("from", record.from()),
			new AbstractMap.SimpleImmutableEntry<>("to", record.to()),
			new AbstractMap.SimpleImmutableEntry<>("versionFrom", record.versionFrom()),
			new AbstractMap.SimpleImmutableEntry<>("versionTo", record.versionTo())
	);
	}

	/**
	 * Builds a ProjectionStream from the current builder values.
	 */
	public ProjectionStream build() {
		return new ProjectionStream(
			projectionId,
			events,
			aggregateIds,
			tags,
			tenantId,
			offset,
			batchSize,
			from,
			to,
			versionFrom,
			versionTo
		);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "ProjectionStreamBuilder[" + "projectionId=" + projectionId + ", " + "events=" + events + ", " + "aggregateIds=" + aggregateIds + ", " + "tags=" + tags + ", " + "tenantId=" + tenantId + ", " + "offset=" + offset + ", " + "batchSize=" + batchSize + ", " + "from=" + from + ", " + "to=" + to + ", " + "versionFrom=" + versionFrom + ", " + "versionTo=" + versionTo + ']';
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return Objects.hash(projectionId, events, aggregateIds, tags, tenantId, offset, batchSize, from, to, versionFrom, versionTo);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		// Lists are compared with List.equals, so element order and duplicates matter. For
		// example, tags [a, b] and [b, a] make two builders unequal. Because setters mutate the
		// fields, equality and hashCode change after each call, which makes a builder unfit as a
		// hash key while it is still being filled.
		return (this == o) || (o instanceof ProjectionStreamBuilder r &&
			(Objects.equals(projectionId, r.projectionId)) && Objects.equals(events, r.events) && Objects.equals(aggregateIds, r.aggregateIds) && Objects.equals(tags, r.tags) && Objects.equals(tenantId, r.tenantId) && Objects.equals(offset, r.offset) && Objects.equals(batchSize, r.batchSize) && Objects.equals(from, r.from) && Objects.equals(to, r.to) && Objects.equals(versionFrom, r.versionFrom) && Objects.equals(versionTo, r.versionTo));
	}

	/**
	 * Builder method for projectionId parameter.
	 * @param projectionId field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder projectionId(String projectionId) {
		this.projectionId = projectionId;
		return this;
	}

	/**
	 * Access projectionId parameter value.
	 * @return projectionId parameter value.
	 */
	public String projectionId() {
		return projectionId;
	}

	/**
	 * Builder method for events parameter.
	 * @param events field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder events(List<String> events) {
		this.events = events;
		return this;
	}

	/**
	 * Access events parameter value.
	 * @return events parameter value.
	 */
	public List<String> events() {
		return events;
	}

	/**
	 * Builder method for aggregateIds parameter.
	 * @param aggregateIds field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder aggregateIds(List<String> aggregateIds) {
		this.aggregateIds = aggregateIds;
		return this;
	}

	/**
	 * Access aggregateIds parameter value.
	 * @return aggregateIds parameter value.
	 */
	public List<String> aggregateIds() {
		return aggregateIds;
	}

	/**
	 * Builder method for tags parameter.
	 * @param tags field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder tags(List<String> tags) {
		this.tags = tags;
		return this;
	}

	/**
	 * Access tags parameter value.
	 * @return tags parameter value.
	 */
	public List<String> tags() {
		return tags;
	}

	/**
	 * Builder method for tenantId parameter.
	 * @param tenantId field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder tenantId(String tenantId) {
		this.tenantId = tenantId;
		return this;
	}

	/**
	 * Access tenantId parameter value.
	 * @return tenantId parameter value.
	 */
	public String tenantId() {
		return tenantId;
	}

	/**
	 * Builder method for offset parameter.
	 * @param offset field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder offset(Long offset) {
		this.offset = offset;
		return this;
	}

	/**
	 * Access offset parameter value.
	 * @return offset parameter value.
	 */
	public Long offset() {
		return offset;
	}

	/**
	 * Builder method for batchSize parameter.
	 * @param batchSize field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder batchSize(Integer batchSize) {
		this.batchSize = batchSize;
		return this;
	}

	/**
	 * Access batchSize parameter value.
	 * @return batchSize parameter value.
	 */
	public Integer batchSize() {
		return batchSize;
	}

	/**
	 * Builder method for from parameter.
	 * @param from field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder from(Instant from) {
		// This overloads the static from(ProjectionStream) by parameter type. It sets this
		// builder's from component and does not create a wither.
		this.from = from;
		return this;
	}

	/**
	 * Access from parameter value.
	 * @return from parameter value.
	 */
	public Instant from() {
		return from;
	}

	/**
	 * Builder method for to parameter.
	 * @param to field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder to(Instant to) {
		this.to = to;
		return this;
	}

	/**
	 * Access to parameter value.
	 * @return to parameter value.
	 */
	public Instant to() {
		return to;
	}

	/**
	 * Builder method for versionFrom parameter.
	 * @param versionFrom field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder versionFrom(Long versionFrom) {
		this.versionFrom = versionFrom;
		return this;
	}

	/**
	 * Access versionFrom parameter value.
	 * @return versionFrom parameter value.
	 */
	public Long versionFrom() {
		return versionFrom;
	}

	/**
	 * Builder method for versionTo parameter.
	 * @param versionTo field to set
	 * @return builder
	 */
	public ProjectionStreamBuilder versionTo(Long versionTo) {
		this.versionTo = versionTo;
		return this;
	}

	/**
	 * Access versionTo parameter value.
	 * @return versionTo parameter value.
	 */
	public Long versionTo() {
		return versionTo;
	}

	/**
	 * Any type supplying these eleven accessors gets the copy-and-change methods below. The
	 * accessors are read again at each call, never cached.
	 */
	public interface With {

		String projectionId();
		List<String> events();
		List<String> aggregateIds();
		List<String> tags();
		String tenantId();
		Long offset();
		Integer batchSize();
		Instant from();
		Instant to();
		Long versionFrom();
		Long versionTo();

		default ProjectionStreamBuilder with() {
			return new ProjectionStreamBuilder(
				projectionId(),
				events(),
				aggregateIds(),
				tags(),
				tenantId(),
				offset(),
				batchSize(),
				from(),
				to(),
				versionFrom(),
				versionTo()
			);
		}

		/**
		 * A fresh builder is seeded from the accessors and handed to the consumer, and one
		 * instance is built after it returns. Changes the consumer makes to the builder's fields
		 * never reach the source. Changes made inside a shared list do.
		 */
		default ProjectionStream with(Consumer<ProjectionStreamBuilder> consumer) {
			var builder = with();
			consumer.accept(builder);
			return builder.build();
		}

		/**
		 * Each withX builds a new ProjectionStream directly, without a builder. It replaces one
		 * component and reads the other ten from the accessors. A null argument is passed through
		 * unchanged.
		 */
		default ProjectionStream withProjectionId(String projectionId) {
			return new ProjectionStream(projectionId, events(), aggregateIds(), tags(), tenantId(), offset(), batchSize(), from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withEvents(List<String> events) {
			return new ProjectionStream(projectionId(), events, aggregateIds(), tags(), tenantId(), offset(), batchSize(), from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withAggregateIds(List<String> aggregateIds) {
			return new ProjectionStream(projectionId(), events(), aggregateIds, tags(), tenantId(), offset(), batchSize(), from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withTags(List<String> tags) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags, tenantId(), offset(), batchSize(), from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withTenantId(String tenantId) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId, offset(), batchSize(), from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withOffset(Long offset) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId(), offset, batchSize(), from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withBatchSize(Integer batchSize) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId(), offset(), batchSize, from(), to(), versionFrom(), versionTo());
		}

		default ProjectionStream withFrom(Instant from) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId(), offset(), batchSize(), from, to(), versionFrom(), versionTo());
		}

		default ProjectionStream withTo(Instant to) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId(), offset(), batchSize(), from(), to, versionFrom(), versionTo());
		}

		default ProjectionStream withVersionFrom(Long versionFrom) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId(), offset(), batchSize(), from(), to(), versionFrom, versionTo());
		}

		default ProjectionStream withVersionTo(Long versionTo) {
			return new ProjectionStream(projectionId(), events(), aggregateIds(), tags(), tenantId(), offset(), batchSize(), from(), to(), versionFrom(), versionTo);
		}
	}

	/**
	 * Adapts an existing ProjectionStream to With by delegating each accessor. The wrapped
	 * instance is held, not copied.
	 */
	private static final class _FromWith implements With {

		private final ProjectionStream from;

		private _FromWith(ProjectionStream from) {
			this.from = from;
		}

		@Override
		public String projectionId() {
			return from.projectionId();
		}
		@Override
		public List<String> events() {
			return from.events();
		}
		@Override
		public List<String> aggregateIds() {
			return from.aggregateIds();
		}
		@Override
		public List<String> tags() {
			return from.tags();
		}
		@Override
		public String tenantId() {
			return from.tenantId();
		}
		@Override
		public Long offset() {
			return from.offset();
		}
		@Override
		public Integer batchSize() {
			return from.batchSize();
		}
		@Override
		public Instant from() {
			return from.from();
		}
		@Override
		public Instant to() {
			return from.to();
		}
		@Override
		public Long versionFrom() {
			return from.versionFrom();
		}
		@Override
		public Long versionTo() {
			return from.versionTo();
		}
	}
}
