package app.core.model;

import java.io.Serializable;

/**
 * Base of the server models.
 */
public class BaseModel implements Serializable {
}
