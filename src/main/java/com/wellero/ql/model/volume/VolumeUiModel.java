package com.wellero.ql.model.volume;

/**
 * Marker interface with no methods, so both volume item models can be handled as one type.
 */
public interface VolumeUiModel {
}
