package app.reading.model;

import app.core.model.BaseModel;

/**
 * The book an order is for.
 */
public class Book extends BaseModel {
}
