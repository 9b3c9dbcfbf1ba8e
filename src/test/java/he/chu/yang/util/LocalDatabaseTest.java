/*
 * Tests LocalDatabase's static queries against the data that AppTestSupport.freshInstall sets up.
 * The tests cover list limits, id order, substring versus exact matching, the models returned for
 * unknown ids, and the 1-based row numbers stored in num. They also check that repeated searches
 * do not open more connections to m1_data.db. The counts asserted depend on the bundled rows.
 */
package he.chu.yang.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDebug;

import he.chu.yang.AppTestSupport;
import he.chu.yang.entity.BzModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.entity.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @BeforeClass
    public static void install() {
        AppTestSupport.freshInstall();
    }

    @Test
    public void categoryAndFirstEntryListsStopAtTwelveRows() {
        List<WallpaperModel> fresh = new ArrayList<>(LocalDatabase.searchWallpapersByType("清新"));
        // Both lists stop at 12 rows even though getAllBzModels returns 20. Ids 20 down to 9 make
        // exactly 12 rows, since 20 - 9 + 1 = 12.
        assertEquals(12, fresh.size());
        List<BzModel> first = LocalDatabase.getFirstBzModels();
        assertEquals(12, first.size());
        // Highest ids first.
        assertEquals(20, first.get(0).getId());
        assertEquals(9, first.get(11).getId());
        assertEquals(20, LocalDatabase.getAllBzModels().size());
    }

    @Test
    public void searchesMatchPartsOfNamesTitlesAndTagsAndNumberTheirRows() {
        List<DataModel> movies = LocalDatabase.searchMoviesByName("国夏");
        assertTrue(movies.size() > 0);
        for (int i = 0; i < movies.size(); i++) {
            assertTrue(movies.get(i).getTitle().contains("国夏"));
            // num holds the row's position counted from 1, so the first match has num 1.
            assertEquals(i + 1, movies.get(i).getNum());
        }
        // Every movie found with the type text "爱" must have the movie type "爱情".
        for (DataModel movie : LocalDatabase.searchMoviesByType("爱")) assertEquals("爱情", movie.getMovieType());
        for (BzModel dream : LocalDatabase.searchDreamsByTitle("衣服")) assertTrue(dream.getTitle().contains("衣服"));
        assertEquals(5, LocalDatabase.searchDreamsByTitle("衣服").size());
        // The type search takes the type as it is, without wildcards.
        assertEquals(5, LocalDatabase.searchDreamsByType("衣服").size());
        // "衣服" matches 5 dreams by type, but "衣" matches none, because the type must be matched
        // whole.
        assertEquals(0, LocalDatabase.searchDreamsByType("衣").size());
        assertEquals(5, LocalDatabase.searchWallpapersByTags("海边").size());
    }

    @Test
    public void anUnknownIdGivesAnEmptyModel() {
        // An unknown id returns a model object with a null title and id 0, not null.
        DataModel movie = LocalDatabase.getMovieById(99999);
        assertNull(movie.getTitle());
        assertEquals(0, movie.getId());
        assertNull(LocalDatabase.getBzModelById(99999).getTitle());
        assertNull(LocalDatabase.getDreamById(99999).getTitle());
        assertEquals("梦见升职", LocalDatabase.getDreamById(1).getTitle());
    }

    @Test
    public void queriesOpenNoFurtherConnections() {
        // The first query runs before the count is taken, so a connection opened on first use is
        // already in the baseline.
        LocalDatabase.getAllMovies();
        int open = openConnections();
        for (int i = 0; i < 5; i++) LocalDatabase.searchMoviesByName("国夏");
        assertEquals(open, openConnections());
    }

    /**
     * Counts the SQLiteDebug dbStats entries whose database name ends with m1_data.db.
     */
    private static int openConnections() {
        int open = 0;
        for (SQLiteDebug.DbStats stats : SQLiteDebug.getDatabaseInfo().dbStats) {
            if (stats.dbName.endsWith("m1_data.db")) open++;
        }
        return open;
    }

    @Test
    public void randomMoviesAreFourNeighboursNumberedFromOne() {
        // Four movies with consecutive ids, such as 41 to 44, numbered 1 to 4.
        List<DataModel> movies = LocalDatabase.getRandomMovies();
        assertEquals(4, movies.size());
        for (int i = 0; i < movies.size(); i++) {
            assertEquals(i + 1, movies.get(i).getNum());
            assertEquals(movies.get(0).getId() + i, movies.get(i).getId());
        }
    }
}
