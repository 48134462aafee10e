/*
 * Checks the Google Analytics hits that GoogleAnalyticsAdapter builds: hits() keeps only log lines
 * beginning "hit ", and each test compares their tracker id, screen and parameter map, whose keys
 * come out in sorted order.
 */
package com.ZenbeRa.GoogleAnalyticsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ZenbeRa.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsAdapterTest
{
    private final GoogleAnalyticsAdapter analytics = GoogleAnalyticsAdapter.getInstance();

    private static List<String> hits()
    {
        List<String> hits = Host.logs("GoogleAnalytics");
        hits.removeIf(log -> !log.startsWith("hit "));
        return hits;
    }

    @Test
    public void eachCallSendsTheHitItBuilds()
    {
        analytics.Setup(Host.launch(), "UA-TEST");
        analytics.SetCustomDimension("1", "hard");
        analytics.SetCustomMetric("2", "7");
        analytics.TrackEvent("Game", "Start", "Level 1", "3");
        analytics.TrackView("Menu");
        analytics.AnalyticsRestart();
        analytics.TrackSocialInteraction("Facebook", "Like", "page");

        List<String> hits = hits();
        // Six calls give four hits: setting a dimension or metric sends nothing, but adds &cd1 and
        // &cm2 to the next hit only, the event, and not to the screen view after it.
        assertEquals(4, hits.size());
        assertTrue(hits.get(0).endsWith(" {&cd1=hard, &cm2=7, &ea=Start, &ec=Game, &el=Level 1, &ev=3, &t=event}"));
        assertEquals("hit UA-TEST screen Menu {&t=screenview}", hits.get(1));
        // AnalyticsRestart resends the current screen, Menu, with &sc=start so that a new session
        // begins.
        assertEquals("hit UA-TEST screen Menu {&sc=start, &t=screenview}", hits.get(2));
        assertEquals("hit UA-TEST screen Menu {&sa=Like, &sn=Facebook, &st=page, &t=social}", hits.get(3));
    }

    @Test
    public void secondSetupKeepsTheTrackerAndDropsCustomValues()
    {
        analytics.Setup(Host.launch(), "UA-TEST");
        analytics.SetCustomDimension("1", "hard");
        analytics.Setup(Host.launch(), "UA-OTHER");
        analytics.TrackEvent("Game", "End", "", "0");

        // The second Setup keeps the first tracker id and clears the dimension set before it.
        assertTrue(hits().get(0).startsWith("hit UA-TEST "));
        assertTrue(hits().get(0).endsWith(" {&ea=End, &ec=Game, &el=, &ev=0, &t=event}"));
        // The value is parsed as a number, so a non-numeric one throws.
        assertThrows(NumberFormatException.class, () -> analytics.TrackEvent("Game", "End", "", "many"));
    }
}
