package ch.beekeeper.sdk.core.database.model;

import java.util.Date;

/**
 * A model with a creation date.
 */
public interface HasDate {

    Date getDate();
}
