package he.chu.yang.adapter;

/**
 * A movie's cover and title, as MovieInfo2Adapter shows them.
 */
public class MovieInfoBlackAdapter extends MovieInfo2Adapter {
}
