package ru.pelrorex.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.api.tournament.object.TournamentShortData;

/** Build-wide settings of this one team's app. */
public class DEFINED {

    public enum TemplateType { SPORT, TOURNAMENT, TEAM }

    /**
     * Public and not final, so any code can change it at runtime.
     */
    public static TemplateType TEMPLATE_TYPE = TemplateType.TEAM;

    /**
     * Category ids this build supports.
     */
    public static int[] SUPPORTED_CATEGORIES = {208, 209};

    /** The team's tournaments; never empty. */
    public static List<TournamentShortData> sTeamTournaments =
            new ArrayList<TournamentShortData>(Arrays.asList(new TournamentShortData(177, "КХЛ")));
}
