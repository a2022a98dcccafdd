package app.model;

import b.d.d.u.b_2;

import java.io.Serializable;

public class Stats implements Serializable {

    @b_2("inf")
    public String infected;
    @b_2("cur")
    public String cured;
    @b_2("dea")
    public String dead;
    @b_2("dat")
    public String date;
}
