package app.reading.model;

import app.core.model.BaseModel;

/**
 * The study plan an order is for.
 */
public class StudyPlan extends BaseModel {
}
