/*
 * Names and SQL for a single-table database: gg_TB with an autoincrementing integer id key and a
 * required text name, plus a statement that drops it.
 */
package com.example.sonal.cofeeapplication;

public class Constants {
    //data base
    static final String DB_NAME="gg_DB";
    static final int DB_VERSION=1;

    //table

    static final String TB_NAME="gg_TB";
    static final String ROW_ID="id";
    static final String NAME="name";

    //create table statement
    static final String CREATE_TB= "CREATE TABLE "+TB_NAME+"("+
            ROW_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
            NAME+" TEXT NOT NULL);";

    //drop table
    static final String DROP_TB="DROP TABLE IF EXISTS "+TB_NAME;
}
