package app.model;

/**
 * Empty subclass of BaseModel that adds no fields or methods.
 */
public class Request extends BaseModel {
}
