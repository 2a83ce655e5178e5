package com.solvefen;

public class LocalServiceController {
}
