package app.ise.result.data.entity;

/**
 * One recording of an evaluation card (CardAdapter keeps a list of them; nothing reads their members).
 */
public class RecordItem {
}
