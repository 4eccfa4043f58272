/*
 * Mutable holder for one cart line: an id, the product name, its price and the ordered quantity,
 * each stored as a string and set one at a time through setters.
 */
package com.example.sonal.cofeeapplication;

/**
 * One cart row: a product and the quantity ordered. Nothing sets the date.
 */
public class CartClass {
    /**
     * The id has a setter but no getter here, so outside code can write it but never read it back.
     */
    private String id;
    private String name;
    private String price;
    private String qty;
    private String date;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getDate() {
        return date;
    }
}
