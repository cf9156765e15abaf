package ru.pelrorex.activity.fragment.player;

import ru.pelrorex.activity.fragment.BaseFragment;

/** A player's screen; its own statistics tip is kept apart from the team's and tournament's. */
public class PlayerInfoFragment extends BaseFragment {
}
