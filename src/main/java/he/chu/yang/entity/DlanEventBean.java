package he.chu.yang.entity;

/**
 * Posted on EventBus when the cast button is tapped.
 */
public class DlanEventBean {
}
