package he.chu.yang.adapter;

/**
 * A local video's name and duration, as MovieLocalInfoAdapter shows them.
 */
public class MovieLocalBlackInfoAdapter extends MovieLocalInfoAdapter {
}
