/*
 * Plain holder of a name string and six string arrays, each null until assigned; the getters
 * return the arrays themselves, so edits to their elements change this instance.
 */
package com.solvaren.yabantv.Model;

public class Address {
    public String adres_name;
    public String[] adress;
    public String[] eposta;
    public String[] fax;
    public String[] mobil;
    public String[] phone;
    public String[] web;

    public Address () {}

    public String getAdresName() { return adres_name; }
    public String[] getAdress() { return adress; }
    public String[] getEposta() { return eposta; }
    public String[] getFax() { return fax; }
    public String[] getMobil() { return mobil; }
    public String[] getPhone() { return phone; }
    public String[] getWeb() { return web; }
}
